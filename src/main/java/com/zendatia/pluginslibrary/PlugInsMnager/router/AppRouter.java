/*
 * Static, reflection-based router with two independent paths. The first is a registry from a
 * class's full name to a no-argument method name; invokeRouterClassMethod looks up the runtime
 * class of an Activity or Fragment and calls that method reflectively. The second is RouterGo: it
 * asks LiteRouter for an object implementing the interface given to initAppRouter, finds the
 * interface methods whose msgAction value equals the requested name, and builds their arguments
 * from a JSON string through Key annotations. initAppRouter must run before RouterGo. Every
 * reflective failure is caught and printed, never rethrown.
 */
package com.zendatia.pluginslibrary.PlugInsMnager.router;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.zendatia.pluginslibrary.PlugInsMnager.router.annotations.Key;
import com.zendatia.pluginslibrary.PlugInsMnager.router.annotations.msgAction;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 远程调用管理类
 */

public class AppRouter {
    /**
     * Set only by initAppRouter and shared by every RouterGo call; both stay null until then.
     */
    private static Context mContext;
    private static Class RouterServiceClassName;
    /**
     * Keys are fully qualified class names, as exeClassMethod looks them up through
     * getClass().getName().
     */
    private static HashMap<String,String> routerMethods = new HashMap<String, String>();

    private AppRouter() {

    }

    /**
     * 初始化
     * @param context
     * @param api
     */
    public static void initAppRouter(Context context,Class api){
        mContext = context;
        RouterServiceClassName = api;
    }

    /**
     * 添加远程调用
     * @param key   key  建议使用Activity或者Fragment全路径
     * @param value 如果是Activity或者Fragment请添加不包含参数的方法名
     */
    public static void addRouterCallMethod(String key,String value){
        // A second put with the same key replaces the earlier method name.
        routerMethods.put(key, value);
    }

    /**
     * 调用远程方法
     * @param fragment
     */
    public static void invokeRouterClassMethod(Fragment fragment){
        exeClassMethod(fragment);
    }

    /**
     * 调用远程方法
     * @param activity
     */
    public static void invokeRouterClassMethod(Activity activity){
        exeClassMethod(activity);
    }

    /**
     * 执行远程类的方法
     * @param o
     */
    private static void exeClassMethod(Object o){
        // Matching uses the exact runtime class name, so a subclass of a registered Activity is
        // not found under its parent's key.
        String RouterClassMethod = getRouterClassMethod(o.getClass().getName());
        // An unregistered class yields null, and it is skipped here the same way as an empty
        // method name.
        if (!TextUtils.isEmpty(RouterClassMethod)){
            try {
                // getDeclaredMethod finds only a parameterless method declared on that exact
                // class, not an inherited one; a missing or inaccessible method ends in the catch
                // below.
                Method method = o.getClass().getDeclaredMethod(RouterClassMethod);
                method.invoke(o);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 删除远程类方法
     * @param key  key  建议使用Activity或者Fragment全路径
     */
    public static void removeRouterClassMethod(String key){
        routerMethods.remove(key);
    }

    /**
     * 获取key对应的方法名称
     * @param RouterClassName
     */
    public static String getRouterClassMethod(String RouterClassName){
        // Unknown keys return null; exeClassMethod relies on that to skip unregistered classes.
        if (routerMethods.containsKey(RouterClassName)){
            return routerMethods.get(RouterClassName);
        }else{
            return null;
        }
    }

    /**
     * 返回key  和  key对应的value值
     */
    public static HashMap getClassMethod(){
        // Returns the live registry rather than a copy, so changes made through it affect later
        // lookups.
        return routerMethods;
    }

    /**
     *跳转事件
     * @param name
     * @param param
     * @param <T>
     */
    public static <T> void RouterGo(String name, String param) {
        // Any failure, including a null RouterServiceClassName before initAppRouter, lands in the
        // catch and nothing is reported to the caller.
        try {
            LiteRouter liteRouter = new LiteRouter.Builder().build();
            Object o =  liteRouter.create(RouterServiceClassName, mContext);
            // Scanning uses the interface's declared methods, because the msgAction and Key
            // annotations live there.
            Method[] methods = RouterServiceClassName.getDeclaredMethods();
            int length = methods.length;
            for (int i = 0; i < length; i++) {
                if (methods[i].isAnnotationPresent(msgAction.class)) {
                    msgAction nt = methods[i].getAnnotation(msgAction.class);
                    // The loop never breaks, so every method carrying a matching msgAction value
                    // is invoked.
                    if (nt.value().equals(name)) {
                        Class<?>[] paramTypes = methods[i].getParameterTypes();
                        // The same name and parameter types are resolved again on the created
                        // object's class, since the invocation goes to that object.
                        Method method = o.getClass().getDeclaredMethod(methods[i].getName(),paramTypes);
                        Annotation[][] parameterAnnotationsArray = methods[i].getParameterAnnotations();
                        if (!TextUtils.isEmpty(param)){
                            method.invoke(o,getParamObject(param, paramTypes, parameterAnnotationsArray));
                        }else {
                            // With no JSON, only the first parameter's annotations are checked; if
                            // it has any, getParamObject still runs, so Key defaults can supply
                            // arguments from an empty object.
                            if (parameterAnnotationsArray!=null && parameterAnnotationsArray.length >0 && parameterAnnotationsArray[0].length>0){
                                method.invoke(o,getParamObject(param, paramTypes, parameterAnnotationsArray));
                            }else{
                                // A method with no annotated first parameter is called with no
                                // arguments.
                                method.invoke(o);
                            }
                        }
                    }
                }
            }
        }catch(Exception ex){
            ex.printStackTrace();
        }
    }


    /**
     *跳转事件
     * @param name
     * @param params        json  格式数据
     * @param flag          Intent flag
     * @param <T>
     */
    public static <T> void RouterGo(String name, String params, int flag) {
        try {
            LiteRouter liteRouter = new LiteRouter.Builder().build();
            // Identical to the two-argument overload except that flag is passed on to
            // LiteRouter.create.
            Object o = liteRouter.create(RouterServiceClassName, mContext, flag);

            Method[] methods = RouterServiceClassName.getDeclaredMethods();
            int length = methods.length;
            for (int i = 0; i < length; i++) {
                if (methods[i].isAnnotationPresent(msgAction.class)) {
                    msgAction nt = methods[i].getAnnotation(msgAction.class);
                    if (nt.value().equals(name)) {
                        Class<?>[] paramTypes = methods[i].getParameterTypes();
                        Method method = o.getClass().getDeclaredMethod(methods[i].getName(),paramTypes);
                        Annotation[][] parameterAnnotationsArray = methods[i].getParameterAnnotations();
                        if (!TextUtils.isEmpty(params)){
                            method.invoke(o,getParamObject(params, paramTypes, parameterAnnotationsArray));
                        }else {
                            if (parameterAnnotationsArray!=null && parameterAnnotationsArray.length >0 && parameterAnnotationsArray[0].length>0){
                                method.invoke(o,getParamObject(params, paramTypes, parameterAnnotationsArray));
                            }else{
                                method.invoke(o);
                            }
                        }
                    }
                }
            }
        }catch(Exception ex){
            ex.printStackTrace();
        }
    }


    /**
     *   获取函数的参数， 将参数整合成  Object[] obj 返回
     * @param params
     * @param paramTypes
     * @param parameterAnnotationsArray
     * @return
     */

    private static Object[] getParamObject(String params, Class<?>[] paramTypes, Annotation[][] parameterAnnotationsArray){
        // Resolves each parameter from its Key annotation in this order: a nonempty ReceiveKey is
        // read from the JSON; otherwise, if defaultValue is set, the value key is used when its
        // JSON entry is nonempty, else the default; otherwise the value key is read directly. Only
        // String and int parameters produce an entry. Example: @Key(value="id", defaultValue="5")
        // int id with JSON {} gives getString("id") null, so Integer.parseInt("5") adds 5; with
        // {"id":"7"} getInteger adds 7.
        int length;
        List<Object> paramObject = new ArrayList<Object>();
        JSONObject object = JSONObject.parseObject(params);
        // A JSON string that parses to null is treated as an empty object, so every lookup below
        // simply yields null.
        if (object == null) object = new JSONObject();

        // paramTypes is indexed in parallel; both arrays come from the same method and have one
        // entry per parameter.
        length = parameterAnnotationsArray.length;
        for (int index = 0; index < length; index++) {
            // getName gives "int" for the primitive and "java.lang.String" for String, which the
            // comparisons below depend on.
            String type = paramTypes[index].getName();
            Annotation [] singleAnnotation = parameterAnnotationsArray[index];
            for (Annotation av : singleAnnotation) {
                if (Key.class.equals(av.annotationType())) {
                    Key paramKey = (Key) av;
                    if (!TextUtils.isEmpty(paramKey.ReceiveKey())){
                        if (type.equals("java.lang.String")) {
                            /** 设置了 ReceiveKey 时按 ReceiveKey 取值 */
                            paramObject.add(paramObject.size(),object.getString(paramKey.ReceiveKey()));
                        } else if (type.equals("int")) {
                            // When the key is absent getInteger yields null, which reflection
                            // rejects for an int parameter, so the invoke fails into RouterGo's
                            // catch.
                            paramObject.add(paramObject.size(),object.getInteger(paramKey.ReceiveKey()));
                        }
                    }else if (!TextUtils.isEmpty(paramKey.defaultValue())){
                        if (!TextUtils.isEmpty(paramKey.value()) && !TextUtils.isEmpty(object.getString(paramKey.value()))) {
                            /** value 对应的值不为空时取该值，否则使用 defaultValue */
                            if (type.equals("java.lang.String")) {
                                paramObject.add(paramObject.size(),object.getString(paramKey.value()));
                            } else if (type.equals("int")) {
                                paramObject.add(paramObject.size(),object.getInteger(paramKey.value()));
                            }
                        }else {
                            if (type.equals("java.lang.String")) {
                                paramObject.add(paramObject.size(),paramKey.defaultValue());
                            } else if (type.equals("int")) {
                                // A non-numeric defaultValue throws NumberFormatException here,
                                // which RouterGo catches.
                                paramObject.add(paramObject.size(),Integer.parseInt(paramKey.defaultValue()));
                            }
                        }
                    } else {
                        if (type.equals("java.lang.String")) {
                            paramObject.add(paramObject.size(),object.getString(paramKey.value()));
                        } else if (type.equals("int")) {
                            paramObject.add(paramObject.size(),object.getInteger(paramKey.value()));
                        }
                    }
                }
            }
        }
        // Each add at size() appends, so argument order follows parameter order.
        return paramObject.toArray();
    }
}
