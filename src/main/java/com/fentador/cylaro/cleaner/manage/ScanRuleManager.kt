/*
 * Keeps an ordered list of ScanItem rules and chooses among them either by child count or by which
 * rule accepts and resolves a file; before any addRule call, every lookup returns null.
 */
package com.fentador.cylaro.cleaner.manage

import app.filescan.ScanItem
import app.junk.JunkInfo
import java.io.File

/**
 * 扫描规则管理器
 * 用于统一管理清理扫描的规则
 */
class ScanRuleManager {
    private  val rules = mutableListOf<ScanItem>()

    /**
     * 添加扫描规则
     */
    fun addRule(rule: ScanItem) {
        rules.add(rule)
    }

    /**
     * 查找类型12的规则
     */
    fun findRuleType12(): ScanItem? {
        return rules.firstOrNull { it.getChildCount() == 12 }
    }

    fun findRuleType18(): ScanItem? {
        return rules.firstOrNull { it.getChildCount() == 18 }
    }

    fun findRuleType13(): ScanItem? {
        return rules.firstOrNull { it.getChildCount() == 13 }
    }

    /**
     * 根据文件匹配合适的扫描规则，返回第一个非空结果
     */
    fun matchResidue(file: File): JunkInfo? {
        // A rule that accepts the file but returns null is skipped, so a later rule can still
        // match.
        return rules.firstNotNullOfOrNull { rule ->
            if (rule.accepts(file)) {
                rule.getChild(file)
            } else {
                null
            }
        }
    }


}
