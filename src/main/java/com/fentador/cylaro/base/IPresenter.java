/*
 * Lifecycle callbacks a presenter receives, from create through destory, plus activity results.
 */
package com.fentador.cylaro.base;

import android.content.Intent;

/**
 * 控制器的操作接口
 */
public interface IPresenter {

    void create(Intent data);

    void start();

    void resume();

    void pause();

    void stop();

    void destory();

    void toResult(int requestCode,int responseCode,Intent data);
}
