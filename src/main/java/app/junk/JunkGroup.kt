/*
 * Sorts junk-scan results into eight separate lists of JunkTypeInfo, such as processes, caches,
 * residue, ads, APKs and big files; each list starts out empty.
 */
package app.junk

import java.util.ArrayList

public data class JunkGroup(
    public var processList: List<JunkTypeInfo> = ArrayList()
, 
    public var cacheList: List<JunkTypeInfo> = ArrayList()
, 
    public var sysJunkList: List<JunkTypeInfo> = ArrayList()
, 
    public var residueList: List<JunkTypeInfo> = ArrayList()
, 
    public var adList: List<JunkTypeInfo> = ArrayList()
, 
    public var appDataList: List<JunkTypeInfo> = ArrayList()
, 
    public var apkList: List<JunkTypeInfo> = ArrayList()
, 
    public var bigFileList: List<JunkTypeInfo> = ArrayList()
,
    )
