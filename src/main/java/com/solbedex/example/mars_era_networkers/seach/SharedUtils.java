/*
 * Keeps search history as one comma-separated string under a preferences key: readHis splits it
 * into an array, saveHis appends a keyword unless already present, and clearHis wipes the file.
 * Callers pass back the array readHis gave them.
 */
package com.solbedex.example.mars_era_networkers.seach;

import android.content.SharedPreferences;

public class SharedUtils {
  
  /**
   * 存储搜索记录
   * @param preferences
   * @param keyword
   */
  public static void saveHis(SharedPreferences preferences,String keyword,String[] hisArrays,String key) {
    String result;
    if(hisArrays==null){
      //首次的时候将该历史记录存入sharepreferences中
      SharedPreferences.Editor editor = preferences.edit();
      editor.putString(key, keyword);
      editor.commit();
    } else {
      //不是第一次就需要将该历史记录进行判断  
      boolean isInArray = isInArray(keyword, hisArrays);
      if(!isInArray) {
        //如果没有包含就将其加入集合
        result =join ( keyword, hisArrays);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, result);
        editor.commit();
      }
    }
  }
  
  /**
   * 将新记录以逗号拼接到已有记录之后
   */
  public static String join(String str, String[] strArray) {
    // Joins the old entries and the new one with commas, e.g. join("c", {"a","b"}) gives "a,b,c".
    String resultStr="";
    
    for(int i=0; i<strArray.length; i++) {
      resultStr +=strArray[i]+",";
    }
    resultStr +=str;
    return resultStr;
    
  }
  /**
   * 判断数组中是否已经包含当前的字符串（忽略大小写）
   */
  public static boolean isInArray(String str, String[] array ) {
    boolean isIn = false;
    for(int i=0; i<array.length; i++) {
      if(str.equalsIgnoreCase(array[i])){
        isIn = true;
        break;
      }
    }
    return isIn;
  }
  
  /**
   * 客户端获取历史查询记录
   * @param preferences
   */
  public static String[] readHis(SharedPreferences preferences,String key) {
    String[] hisArrays=null;
    String searchHistory=preferences.getString(key, "");
    if(!searchHistory.equals("")&&searchHistory!=null) {
      // A keyword that itself holds a comma comes back split: a stored "a,b" reads as two items.
      // An empty stored value gives null, which saveHis treats as the first save.
      hisArrays=searchHistory.split(",");
    }
    return hisArrays;
  }
  
  public static void clearHis(SharedPreferences preferences) {
    preferences.edit().clear().commit();
  }
}
