/*
 * Gson TypeToken subclass that keeps TaskExpandBean's full type at runtime.
 */
package com.fentador.cylaro.service

import com.google.gson.reflect.TypeToken
import com.fentador.cylaro.data.TaskExpandBean

class TaskExpandBeanTypeToken2 : TypeToken<TaskExpandBean>()
