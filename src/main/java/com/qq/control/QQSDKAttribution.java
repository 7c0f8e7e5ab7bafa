/*
 * Forwards attribution calls to a delegate of class com.qq.analytics.Analytics, loaded by
 * reflection so the app runs whether or not that class is packaged. checkAttribution must run
 * first. It reads the attribution config, derives the static afEnable switch from the first config
 * entry, then loads and instantiates the delegate and sets the static contentPackages flag. Each
 * forwarding method proceeds only when both statics are true. It resolves the same-named method by
 * exact parameter types and invokes it, logging and swallowing any exception.
 */
package com.qq.control;

import android.content.Context;

import com.qq.control.bean.AttributionList;
import com.qq.tools.Loggers;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/*********************************************************
 * 这个类是数据【AppFlyer】的调用方法集合
 *********************************************************/
public class QQSDKAttribution {
    private static QQSDKAttribution QQSDKAttributionInstance;
    /**
     * 判断packages是否包含该SDK依赖类
     */
    private static boolean contentPackages = false;

    public static boolean isContentPackages() {
        return contentPackages;
    }

    public static void setContentPackages(boolean contentPackages) {
        QQSDKAttribution.contentPackages = contentPackages;
    }

    /**
     * Set in checkAttribution from the config before the reflective load, so it reflects the
     * config even when the class is missing. It gates every forwarding method together with
     * contentPackages.
     */
    private static boolean afEnable = false;
    public static QQSDKAttribution instance() {
        if (QQSDKAttributionInstance == null){
            QQSDKAttributionInstance = new QQSDKAttribution();
        }
        return QQSDKAttributionInstance;
    }

    Class targetClass = null;
    Constructor constructor = null;
    Object delegate = new Object();

    /***
     * 【必须调用该方法】
     * 反射查询包名
     * @return
     */
    public boolean checkAttribution() {
        /**
         * 统一管理接口 , 策划提供
         */
        boolean isEnrable = ConfigurationList.getJsonRootBean().getAttribution().getIsEnable();
        /**
         * 策划配置接口 , 第一项的type决定是否启用AF
         */
        List<AttributionList> attribution = ConfigurationList.getJsonRootBean().getAttribution().getList();
        // A substring test on the lowercased type of the first entry only. For example, "AF_Main"
        // becomes "af_main" and gives true, while "none" gives false. Locale.ROOT keeps the
        // lowercasing independent of the device locale. The list must hold at least one entry,
        // because get(0) runs before any reflection.
        afEnable = attribution.get(0).getType().toLowerCase(Locale.ROOT).contains("af") ?  true : false;
        try {
            targetClass = Class.forName("com.qq.analytics.Analytics");
            constructor = targetClass.getConstructor();
            delegate = constructor.newInstance();

            //反射过程中容易出现的类有：
            //ClassNotFoundException
            //InvocationTargetException
            //NoSuchMethodException
            //IllegalAccessException
            //InstantiationException
            if (targetClass != null){
                setContentPackages(true);
                // The flag is set even when isEnrable is false. The forwarding methods never read
                // isEnrable, so they still forward whenever afEnable is true.
                return isContentPackages() && isEnrable ? true : false;
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }

        // Failure path: returns false unless an earlier call already set the static flag.
        return isContentPackages() && isEnrable ? true : false;
    }

    /***
     * AppFlyer初始化
     * @param context
     * @param AFKey
     */
    public void initAppsFlyer(Context context,String AFKey) {
        // Both statics are required. The same message is logged whichever one is false.
        if (isContentPackages() && afEnable){
            try {
                targetClass.getMethod("initAppsFlyer",Context.class,String.class).invoke(delegate,context,AFKey);
            }catch (Exception e){
                Loggers.LogE(" initAppsFlyer Exception = "+e.getMessage());
            }
        }else{
            Loggers.LogE( "initAppsFlyer failed ,归因依赖未接入！");
        }
    }

    /***
     * 上报
     * @param eventname
     * @param eventValue
     */
    public void logAppFlyerEvent(String eventname, String eventValue) {
        if (isContentPackages() && afEnable){
            try {
                targetClass.getMethod("logAppFlyerEvent",String.class,String.class).invoke(delegate,eventname,eventValue);
            }catch (Exception e){
                Loggers.LogE(" logAppFlyerEvent Exception = "+e.getMessage());
            }
        }else{
            Loggers.LogE( "logAppFlyerEvent failed ,归因依赖未接入！");
        }
    }

    /***
     * 上报
     * @param eventname
     * @param values
     */
    public void logAppFlyerEvent(String eventname, Map<String, Object> values) {
        if (isContentPackages() && afEnable){
            try {
                // getMethod needs the delegate's parameter declared as Map exactly. A parameter
                // typed as a concrete map class would not match.
                targetClass.getMethod("logAppFlyerEvent",String.class,Map.class).invoke(delegate,eventname,values);
            }catch (Exception e){
                Loggers.LogE(" logAppFlyerEvent Exception = "+e.getMessage());
            }
        }else{
            Loggers.LogE( "logAppFlyerEvent failed ,归因依赖未接入！");
        }
    }

    /***
     * 上报
     * @param eventname
     */
    public void logAppFlyerEvent(String eventname) {
        if (isContentPackages() && afEnable){
            try {
                targetClass.getMethod("logAppFlyerEvent",String.class).invoke(delegate,eventname);
            }catch (Exception e){
                Loggers.LogE(" logAppFlyerEvent Exception = "+e.getMessage());
            }
        }else{
            Loggers.LogE( "logAppFlyerEvent failed ,归因依赖未接入！");
        }
    }

    /**
     * 上报收益
     *
     * @param eventname    事件名称
     * @param currency_amount
     * @param money         金额
     * @param currency_type 货币
     */
    public void logAppFlyerRevenue(String eventname, String currency_amount, double money, String currency_type) {
        if (isContentPackages() && afEnable){
            try {
                // money is matched as primitive double, while currency_amount stays a String.
                targetClass.getMethod("logAppFlyerRevenue",String.class,String.class,double.class,String.class)
                        .invoke(delegate,eventname,currency_amount,money,currency_type);
            }catch (Exception e){
                Loggers.LogE(" logAppFlyerRevenue Exception = "+e.getMessage());
            }
        }else{
            Loggers.LogE( "logAppFlyerRevenue failed ,归因依赖未接入！");
        }
    }

    /**
     * 获取AppFlyer渠道返回的转化数据
     * @return
     */
    public String getAfConversionData() {
        // Returns an empty string when gated off or on failure. A null from the delegate is
        // returned as null.
        String  conversionData = "";
        if (isContentPackages() && afEnable){
            try {
                conversionData = (String) targetClass.getMethod("getAfConversionData").invoke(delegate);
            }catch (Exception e){
                Loggers.LogE(" getAfConversionData Exception = "+e.getMessage());
            }
        }else{
            Loggers.LogE( "getAfConversionData failed ,归因依赖未接入！");
        }
        return  conversionData;
    }
}
