/*
 * Validates form input by reading, through reflection, the Activity fields annotated with
 * Validform as EditText views, then checking each text first for emptiness and then against a
 * regular expression. Builder assembles the Validator from a datatype-to-regex map, a Tips
 * strategy that shows failure messages and a ValidatePass callback. A failed check is reported
 * through Tips and returns at once, so ValidatePass runs only after the loop ends. patternValidate
 * turns a datatype into a regex through the map or uses it as a raw regex, and checkCommon does
 * the whole-string match.
 */
package com.zendatia.hxsdlibrary.ValidatorForm;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.EditText;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Checks the EditText fields marked with Validform and stops at the first failure. Build
 * instances through Builder, which fills in any defaults that are not set.
 */
public class Validator {
    /**
     * Keys are the short datatype names used in Validform.datatype; values are the regexes they
     * stand for.
     */
    public Map<String,String> dataTypeMap;
    private Tips tips;
    private ValidatePass validatePass;
    private Validator(Builder builder) {

        this.dataTypeMap = builder.dataTypeMapBuilder;
        this.tips=builder.tips;
        this.validatePass=builder.validatePass;
    }

    /**
     * getDeclaredFields sees the Activity's own fields of any access, and its order is not fixed.
     * Every annotated field must hold a non-null EditText, or the cast or getText call throws.
     */
    public void Valid(Activity activity){

        Class cls=activity.getClass();
        //1、获取Activity类中声明的所有字段
        Field[] fields=cls.getDeclaredFields();
        //2、循环获取每个字段
        for(Field field:fields)
        {

            //3、判断字段是否标注为Validform
            Validform validform = field.getAnnotation(Validform.class);
            // Fields without Validform are skipped, so the Activity can hold any other fields.
            if(validform!=null) {
                // Lets field.get read private fields of the Activity.
                field.setAccessible(true);
                try {
                    //4、获取EditText
                    EditText editText=(EditText)field.get(activity);
                    //是否为空验证
                    if(!TextUtils.isEmpty(validform.nullmsg())){
                       // The empty check runs only when nullmsg is set, and it runs before the
                       // pattern check, so an empty required field reports nullmsg, not errormsg.
                       if( TextUtils.isEmpty(editText.getText().toString())){
                          tips.showTip( validform.nullmsg());
                           return;
                       }

                    }
                    //分支验证
                    if(!TextUtils.isEmpty(validform.datatype())){

                        // A datatype that is not a map key, for example "\\d{6}", is compiled as
                        // the regex itself.
                        if (patternValidate(validform.datatype(), editText.getText().toString()) == false) {
                            tips.showTip(validform.errormsg());
                            return;
                        }
                    }
                } catch (IllegalAccessException e) {
                    // The tip carries the exception message.
                    tips.showTip("验证异常"+ e.getMessage());
                    e.printStackTrace();
                }
            }

        }
        validatePass.call();
    }

    /**
     * Pattern.compile runs on every call; an invalid regex throws PatternSyntaxException, which
     * the catch in Valid does not handle. matches() needs the whole text to match, not a
     * substring.
     */
    private boolean checkCommon(String regex,
                                String str) {
        boolean result = false;
        Pattern pat = Pattern.compile(regex);
        Matcher mat = pat.matcher(str);
        result = mat.matches();
        return result;
    }



    private boolean patternValidate(String dataType,String data){


        if(dataTypeMap.containsKey(dataType)){
            String raexpression=dataTypeMap.get(dataType);
            return checkCommon(raexpression,data);
        }
        else{
            //没有映射，直接把字符串当作正则表达式
            return checkCommon(dataType,data);
        }

    }

 /**
  * Unset parts stay null until build() replaces each one with its default.
  */
 public static final class Builder{
        Map<String,String> dataTypeMapBuilder;
        Tips tips;
        ValidatePass validatePass;
        public Builder(){

        }

        public Builder TipsStrategy(Tips tips){
            this.tips=tips;
            return this;
        }

        public Builder ValidatorPass(ValidatePass validatePass){
            this.validatePass=validatePass;
            return this;
        }

        public Validator build() {
            //初始化验证类型表达式对照集合
            if(dataTypeMapBuilder==null) {
                dataTypeMapBuilder=new HashMap<>();

                //手机号
                dataTypeMapBuilder.put("m","^(1\\d{10})$");
                //网址
                dataTypeMapBuilder.put("url","");
                //任意字符
                dataTypeMapBuilder.put("*","");
                //邮箱
                dataTypeMapBuilder.put("e","^[a-zA-Z0-9#_~!$&'()*+,;=:.\"(),:;<>@\\[\\]\\\\]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*$");
            }
            // ToastTipDefault is used when no Tips strategy was set.
            if(tips==null){
                //使用默认Toast提示
                tips=new ToastTipDefault();
            }
            //校验通过后默认操作
            if(validatePass==null){
                validatePass=new ValidatePassDefault();
            }

           return new Validator(this);
        }

    }

}
