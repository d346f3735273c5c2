package app.notification;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ReflectUtils {

    /**
     * Walks from the runtime class up through its superclasses, so inherited private fields are
     * found too. Fields declared on Object itself are never searched. Returns null when no class
     * up to Object declares the name.
     */
    public static Object getFieldValue(Object instance, String memberName) {
        Class<?> cls = instance.getClass();

        while (cls != Object.class) {
            try {
                Field field = cls.getDeclaredField(memberName);
                field.setAccessible(true);
                return field.get(instance);
            } catch (Exception e) {
                // this field not in this class, go up a level
            }

            cls = cls.getSuperclass();
        }

        return null;
    }
    // 反射调用指定对象的方法
    // @param target 目标对象
    // @param methodName 方法名
    // @param paramTypes 参数类型数组
    // @param args 方法参数值数组
    // @return 方法的返回值（如果无返回值则为 null）
    public static Object invokeMethod(Object target, String methodName, Class<?>[] paramTypes, Object[] args) {
        // 获取目标对象的类
        Class<?> clazz = target.getClass();

        try {
            // 获取方法对象
            Method method = clazz.getDeclaredMethod(methodName, paramTypes);
            // 设置为可访问（适用于私有方法）
            method.setAccessible(true);
            // 执行方法并返回结果
            return method.invoke(target, args);
        } catch (NoSuchMethodException e) {
            // 方法未找到，打印堆栈信息
            e.printStackTrace();
        } catch (Exception e) {
            // 调用过程中出现异常，打印堆栈信息
            e.printStackTrace();
        }
        
        // 如果出现异常，则返回 null
        return null;
    }


}
