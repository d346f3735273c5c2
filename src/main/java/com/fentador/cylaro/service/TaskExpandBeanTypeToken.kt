/*
 * Gson type token capturing TaskExpandBean for generic-aware JSON parsing.
 */
package com.fentador.cylaro.service

import com.google.gson.reflect.TypeToken
import com.fentador.cylaro.data.TaskExpandBean

class TaskExpandBeanTypeToken : TypeToken<TaskExpandBean>()
