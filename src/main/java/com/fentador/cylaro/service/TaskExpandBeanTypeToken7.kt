/*
 * Anonymous-style Gson token that records the TaskExpandBean type for deserialization.
 */
package com.fentador.cylaro.service

import com.google.gson.reflect.TypeToken
import com.fentador.cylaro.data.TaskExpandBean

class TaskExpandBeanTypeToken7 : TypeToken<TaskExpandBean>()
