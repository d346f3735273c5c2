/*
 * Item view contract for the adapter presenters, exposing the real View behind it.
 */
package com.fentador.cylaro.base.adapter;

import android.view.View;

/**
 * 为adapter设计的假视图
 */
public interface IFakeUI {
    View getRealUI();
}
