package com.fentador.cylaro.data.room.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.fentador.cylaro.data.room.bean.Js;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

/**
 * insert replaces an existing row on a key clash instead of failing. selectByHost returns an empty
 * list when nothing matches, while the single-row lookups return null. getJsByUrlHost takes the
 * matching row with the highest id.
 */
@Dao
public interface JsDao {

    /**
     * 插入实体
     * @param t 实体对象
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(@NotNull Js... t);


    /**
     * 删除
     * @param t t
     */
    @Delete()
    void delete(@NotNull Js... t);

    /**
     * 更新
     * @param t t
     */
    @Update
    void update(@NotNull Js... t);

    /**
     * 根据Url 获取JS 列表
     * @param  host url
     * @return Js js
     */
    @Query("\n" + "            select * from browser_js where url_host = :host" + "\n" +
            "        ")
    @NotNull
    List<Js> selectByHost(@NotNull String host);


    /**
     * 根据Url 和标记获取JS
     * @param  host url
     * @param  flag 标记
     * @return Js js
     */
    @Query("\n" + "            select * from browser_js where url_host = :host and js_flag = :flag" + " \n" +
            "        ")
    @Nullable
    Js selectByHostAndFlag(@NotNull String host, @NotNull String flag);

    // 根据Url 获取最新的一条JS
    @Query("SELECT * FROM browser_js WHERE url_host = :urlHost ORDER BY id DESC LIMIT 1")
    @Nullable
    Js getJsByUrlHost(@NotNull String urlHost);
}
