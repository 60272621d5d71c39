/*
 * Flattens an API gateway ApiRequest's query parameters or form body into one string sorted by
 * key, and fills a request's queries or body from an object's fields by reflection. The four
 * getSort methods differ only in source map and order: each copies the map into a TreeMap ordered
 * by a comparator, then appends key=value for each key in that order. The build methods can
 * populate a request that a getSort method then reads.
 */
package com.zendatia.hxsdlibrary.Common;

import com.alibaba.apigateway.ApiRequest;

import java.lang.reflect.Field;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * 阿里云APIRequest 参数排序
 */

public class ApiRequestParaSort {
    /**
     * Every member is static, so the class is never instantiated.
     */
    private ApiRequestParaSort(){}

    public static String getSortDescQuery(ApiRequest apiRequest){
        //指定比较器对字段降序排序
        Map map=new TreeMap<String,String>(new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                return o2.compareTo(o1);
            }
        });
        map.putAll(apiRequest.getQueries());
        StringBuilder queryBuffer=new StringBuilder();
        Iterator iterator=map.keySet().iterator();
        while(iterator.hasNext()){
            String key=(String)iterator.next();
            // Pairs are appended back to back with no separator, so {b=2, a=1} gives "b=2a=1" here
            // and "a=1b=2" from the ascending variant.
            queryBuffer.append(key+"="+map.get(key));
        }
        return queryBuffer.toString();
    }


    public static String getSortAscQuery(ApiRequest apiRequest){
        //指定比较器对字段升序排序
        Map map=new TreeMap<String,String>(new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                return o1.compareTo(o2);
            }
        });
        map.putAll(apiRequest.getQueries());
        //将取出的键值拼成querypath
        StringBuilder queryBuffer = new StringBuilder();
        Iterator iterator = map.keySet().iterator();
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            queryBuffer.append(key + "=" + map.get(key));
        }
        return queryBuffer.toString();
    }

    public static String getSortDescForm(ApiRequest apiRequest){

        //指定比较器对字段降序排序
        Map map = new TreeMap<String, String>(new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                return o2.compareTo(o1);
            }
        });
        // Reads the form body rather than the queries; otherwise the same as getSortDescQuery.
        map.putAll(apiRequest.getFormBody());
        //生成querypath
        StringBuilder queryBuffer = new StringBuilder();

        Iterator iterator = map.keySet().iterator();
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            queryBuffer.append(key + "=" + map.get(key));
        }
        return queryBuffer.toString();
    }

    public static String getSortAscForm(ApiRequest apiRequest){

        //指定比较器对字段升序排序
        Map map = new TreeMap<String, String>(new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                return o1.compareTo(o2);
            }
        });
        map.putAll(apiRequest.getFormBody());
        //生成querypath
        StringBuilder queryBuffer = new StringBuilder();

        Iterator iterator = map.keySet().iterator();
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            queryBuffer.append(key + "=" + map.get(key));
        }
        return queryBuffer.toString();
    }

    //将类的字段名和字段值放入查询路径
    public static <T> void buildApiRequestQuery(ApiRequest request, T query, Class classs) throws IllegalAccessException {
        // getDeclaredFields returns the fields declared in classs itself, of any access and static
        // ones included, but none inherited; setAccessible lets private fields be read.
        Field[] fields = classs.getDeclaredFields();
        for (int i = 0;i < fields.length; ++i) {
            fields[i].setAccessible(true);
            // Concatenating with "" turns a null field value into the text "null" and a primitive
            // into its decimal form; query must be an instance of classs or Field.get throws
            // IllegalArgumentException.
            request.addQuery(fields[i].getName(),fields[i].get(query) + "");
        }
    }
    //将类的字段名和字段值放入表单
    public static <T> void buildApiRequestBody(ApiRequest request, T form, Class classs) throws IllegalAccessException {
        Field[] fields = classs.getDeclaredFields();
        for (int i = 0;i < fields.length; ++i) {
            fields[i].setAccessible(true);
            // Same walk as buildApiRequestQuery, but each name and value goes into the form body
            // through addBody.
            request.addBody(fields[i].getName(),fields[i].get(form) + "");
        }
    }
}
