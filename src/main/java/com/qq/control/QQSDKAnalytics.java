/*
 * Forwards analytics calls to a delegate of class com.qq.analytics.ThinkingManager, which is
 * loaded by reflection so the app still builds and runs when that class is not packaged.
 * checkAnalytics must run first. It loads the class, creates one delegate through its public
 * no-argument constructor, and sets the shared static contentPackages flag. Each forwarding method
 * checks that flag, looks up the public method of the same name by exact parameter types, and
 * invokes it on the delegate. Reflection failures are logged and swallowed rather than thrown, and
 * the getters fall back to 0 or an empty string.
 */
package com.qq.control;

import android.content.Context;

import com.qq.tools.Loggers;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/*********************************************************
 * 这个类是数据【ThinkingData】的调用方法集合
 *********************************************************/
public class QQSDKAnalytics {
    /**
     * Holds the single shared instance, created lazily by instance().
     */
    private static QQSDKAnalytics QQSDKAnalyticsInstance;
    /**
     * 判断packages是否包含该SDK依赖类
     */
    private static boolean contentPackages = false;

    /**
     * Becomes true once checkAnalytics has loaded and instantiated the delegate class. Nothing in
     * this class sets it back to false.
     */
    public static boolean isContentPackages() {
        return contentPackages;
    }

    /**
     * Public, so outside code can open the gate directly. If that happens without a successful
     * checkAnalytics, targetClass is still null, and every forwarding call throws a
     * NullPointerException inside its try, which is only logged.
     */
    public static void setContentPackages(boolean contentPackages) {
        QQSDKAnalytics.contentPackages = contentPackages;
    }
    /**
     * Creates the instance on the first call and returns that same object afterwards. The class
     * keeps its implicit public constructor, so any other instance made with new has no delegate
     * loaded.
     */
    public static QQSDKAnalytics instance() {
        if (QQSDKAnalyticsInstance == null){
            QQSDKAnalyticsInstance = new QQSDKAnalytics();
        }
        return QQSDKAnalyticsInstance;
    }

    /**
     * The loaded delegate class. Each forwarding method resolves its target method on it, and it
     * stays null until checkAnalytics reaches Class.forName.
     */
    Class targetClass = null;
    Constructor constructor = null;
    /**
     * A plain placeholder object until checkAnalytics replaces it with the real delegate instance,
     * which every invoke call targets.
     */
    Object delegate = new Object();

    /***
     * 【必须调用该方法】
     * 反射查询包名
     * @return
     */
    public boolean checkAnalytics() {
        /**
         * 统一管理接口 , 策划提供
         */
        boolean analytics_isEnable = ConfigurationList.getJsonRootBean().getThinking().getIsEnable();
        // The config switch is read before the reflection, so the return value combines both
        // results: true only when the class loaded and the switch is on. The flag is still set on
        // a successful load when the switch is off. The forwarding methods check only the flag, so
        // in that case they forward calls anyway.
        try {
            // Class.forName either returns the class or throws ClassNotFoundException, and that
            // exception is how a missing dependency is detected.
            targetClass = Class.forName("com.qq.analytics.ThinkingManager");
            // Finds only a public no-argument constructor. Any other constructor shape ends in
            // NoSuchMethodException and the flag is left unchanged.
            constructor = targetClass.getConstructor();
            // Each call to checkAnalytics builds a fresh delegate and drops the previous one.
            // State kept in the older instance is then no longer reachable through this wrapper.
            delegate = constructor.newInstance();

            //反射过程中容易出现的类有：
            //ClassNotFoundException
            //InvocationTargetException
            //NoSuchMethodException
            //IllegalAccessException
            //InstantiationException
            if (targetClass != null){
                Loggers.LogE(" logTaskEventWithPage Exception = "+targetClass.getMethods());
                // Reached only after construction succeeded, so a class that loads but cannot be
                // instantiated does not open the gate.
                setContentPackages(true);
                return  isContentPackages() && analytics_isEnable ? true : false;
            }
        } catch (ClassNotFoundException e) {
            // Each catch only prints the stack trace. Control then falls through to the final
            // return instead of propagating the error.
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

        // Reached only on the failure path. The static flag is never cleared, so an earlier
        // success still counts. For example, if the first call succeeds and a second call's
        // constructor throws, the second call returns whatever analytics_isEnable is.
        return  isContentPackages() && analytics_isEnable ? true : false;
    }

    /***
     * ThinkingData：初始化SDK
     * @param application
     * @param appId
     * @param serverUrl
     * @param channel
     */
    public void initThinkingData(Context application, String appId, String serverUrl, String channel){
        // Every wrapper below follows this pattern. It checks the static flag, resolves the method
        // by name and exact parameter types on every call without caching, and invokes it on the
        // delegate. Any exception is caught and only logged, including a missing method, a wrong
        // argument type, or an error thrown inside the delegate and wrapped as
        // InvocationTargetException.
        if (isContentPackages()){
            try {
                // getMethod matches declared types exactly, so the delegate must declare this
                // method with Context and three String parameters.
                targetClass.getMethod("initThinkingData", Context.class, String.class, String.class, String.class).invoke(delegate,application,appId,serverUrl,channel);
            }catch (Exception e){
                Loggers.LogE(" initThinkingData Exception = "+e.getMessage());
            }
        }else{
            // The gate is closed, either because checkAnalytics was never called or because its
            // load failed. The call is dropped after this log line.
            Loggers.LogE( "initThinkingData contentPackages  = false");
        }
    }

    /***
     * ThinkingData：生命周期到达后台时调用
     */
    public void applicationDidEnterBackground(){
        if (isContentPackages()){
            try {
                // A no-argument lookup. This wrapper keeps no foreground or background state of
                // its own; it only forwards the call.
                targetClass.getMethod("applicationDidEnterBackground").invoke(delegate);
            }catch (Exception e){
                Loggers.LogE(" applicationDidEnterBackground Exception = "+e.getMessage());
            }
        }else{
            Loggers.LogE( "applicationDidEnterBackground contentPackages  = false");
        }
    }

    /***
     * ThinkingData：切换生命周期到前台 , 需要调用该方法
     */
    public void applicationDidBecomeActive(){
        if (isContentPackages()){
            try {
                // Counterpart of applicationDidEnterBackground with the same no-argument lookup.
                // Any pairing of the two calls is left to the caller and the delegate.
                targetClass.getMethod("applicationDidBecomeActive").invoke(delegate);
            }catch (Exception e){
                Loggers.LogE(" applicationDidBecomeActive Exception = "+e.getMessage());
            }
        }else{
            Loggers.LogE( "applicationDidBecomeActive contentPackages  = false");
        }
    }

    /***
     * 事件详细说明
     * @param event_name
     * @param app_type
     * @param duration time累计时间，duration花费时间，type类型
     */
    public void logLaunchEventWithType(String event_name, String app_type, String duration) {
        if (isContentPackages()){
            try {
                // duration is passed through as a String, with no parsing or unit conversion here.
                targetClass.getMethod("logLaunchEventWithType",String.class,String.class,String.class).invoke(delegate,event_name,app_type,duration);
            }catch (Exception e){
                Loggers.LogE(" logLaunchEventWithType Exception = "+e.getMessage());
            }
        }else{
            Loggers.LogE( "logLaunchEventWithType contentPackages  = false");
        }
    }

    /***
     * 事件详细说明
     * 添加子任务的相关数据。
     *
     * @param name         事件的名称。
     * @param taskId       该事件所属任务的 ID。
     */
    public void logTaskEvent(String name, String taskId) {
        if (isContentPackages()){
            try {
                // Forwards the name and task id unchanged to the delegate's two-String
                // logTaskEvent.
                targetClass.getMethod("logTaskEvent",String.class,String.class).invoke(delegate,name,taskId);
            }catch (Exception e){
                Loggers.LogE(" logTaskEvent Exception = "+e.getMessage());
            }
        }else{
            Loggers.LogE( "logTaskEvent contentPackages  = false");
        }
    }

    /***
     * 上报事件【show】、【click】等事件
     * @param event_name
     * @param event_value
     */
    public void logShowEvent(String event_name, String event_value) {
        if (isContentPackages()){
            try {
                // Differs from logClickEvent only in the target method name. Both pass the same
                // two Strings.
                targetClass.getMethod("logShowEvent",String.class,String.class).invoke(delegate,event_name,event_value);
            }catch (Exception e){
                Loggers.LogE(" logShowEvent Exception = "+e.getMessage());
            }
        }else{
            Loggers.LogE( "logShowEvent contentPackages  = false");
        }
    }

    /***
     * 上报事件【show】、【click】等事件
     * @param event_name
     * @param event_value
     */
    public void logClickEvent(String event_name, String event_value) {
        if (isContentPackages()){
            try {
                // Same shape as logShowEvent. The delegate must declare logClickEvent with two
                // String parameters.
                targetClass.getMethod("logClickEvent",String.class,String.class).invoke(delegate,event_name,event_value);
            }catch (Exception e){
                Loggers.LogE(" logClickEvent Exception = "+e.getMessage());
            }
        }else{
            Loggers.LogE( "logClickEvent contentPackages  = false");
        }
    }

    /**
     * 进入界面开始事件
     *
     * @param class_name 当前所在界面，类名
     * @param event_lb   事件标识
     */
    public void logPageViewBeginEvent(String class_name, String event_lb) {
        if (isContentPackages()){
            try {
                // Arguments go in class_name, event_lb order, matching the parameter order of this
                // method.
                targetClass.getMethod("logPageViewBeginEvent",String.class,String.class).invoke(delegate,class_name,event_lb);
            }catch (Exception e){
                Loggers.LogE(" logPageViewBeginEvent Exception = "+e.getMessage());
            }
        }else{
            Loggers.LogE( "logPageViewBeginEvent contentPackages  = false");
        }
    }

    /**
     * 离开界面结束事件
     *
     * @param class_name 当前所在界面，类名
     * @param event_lb   事件标识
     */
    public void logPageViewEndEvent(String class_name, String event_lb) {
        if (isContentPackages()){
            try {
                // Uses the same class_name, event_lb order as logPageViewBeginEvent, so begin and
                // end calls for one page can share their arguments.
                targetClass.getMethod("logPageViewEndEvent",String.class,String.class).invoke(delegate,class_name,event_lb);
            }catch (Exception e){
                Loggers.LogE(" logPageViewEndEvent Exception = "+e.getMessage());
            }
        }else{
            Loggers.LogE( "logPageViewEndEvent contentPackages  = false");
        }
    }

    /**
     * 进入界面开始事件 , 需要传入class_name和event_lb【标识】
     * @param event_lb      class_name
     * @param class_name    event_lb
     */
    public void logPageViewBeginEventWithPage(String event_lb,String class_name){
        if (isContentPackages()){
            try {
                // Arguments go in event_lb, class_name order, the reverse of
                // logPageViewBeginEvent. Both are Strings, so swapping them at a call site still
                // compiles and the delegate receives them swapped.
                targetClass.getMethod("logPageViewBeginEventWithPage",String.class,String.class).invoke(delegate,event_lb,class_name);
            }catch (Exception e){
                Loggers.LogE(" logPageViewBeginEventWithPage Exception = "+e.getMessage());
            }
        }else{
            Loggers.LogE( "logPageViewBeginEventWithPage contentPackages  = false");
        }
    }

    /**
     * 离开界面结束事件 , 需要传入class_name和event_lb【标识】
     * @param event_lb      class_name
     * @param class_name    event_lb
     */
    public void logPageViewEndEventWithPage(String event_lb,String class_name){
        if (isContentPackages()){
            try {
                // Uses the same event_lb, class_name order as logPageViewBeginEventWithPage and
                // the reverse of logPageViewEndEvent.
                targetClass.getMethod("logPageViewEndEventWithPage",String.class,String.class).invoke(delegate,event_lb,class_name);
            }catch (Exception e){
                Loggers.LogE(" logPageViewEndEventWithPage Exception = "+e.getMessage());
            }
        }else{
            Loggers.LogE( "logPageViewEndEventWithPage contentPackages  = false");
        }
    }

    /**
     * 获取首次安装时间
     */
    public long getFirstInstallDate(){
        // The boxed default of 0 is returned when the gate is closed or the call fails. A result
        // that is not a Long makes the cast throw ClassCastException, which is caught, so the
        // value stays 0.
        Long  firstInstallDate = 0L;
        if (isContentPackages()){
            try {
                // The delegate must declare a no-argument getFirstInstallDate returning a value
                // that casts to Long.
                firstInstallDate = (Long) targetClass.getMethod("getFirstInstallDate").invoke(delegate);
            }catch (Exception e){
                Loggers.LogE(" getFirstInstallDate Exception = "+e.getMessage());
            }
        }else{
            Loggers.LogE( "getFirstInstallDate contentPackages  = false");
        }

        return firstInstallDate;
    }

    /***
     * 事件详细说明
     * 添加子任务的相关数据。
     *
     * @param page       进入的页面
     * @param componentType       组件的类型。
     * @param componentId       组件的编号。
     * @param isEnter       是否进入页面
     * @param value       相关的加载数据
     */
    public void logTaskEventWithPage(String page,String componentType ,String componentId,boolean isEnter,String value) {
        if (isContentPackages()){
            try {
                // boolean.class is the primitive type, so the delegate's parameter must be
                // declared as boolean, not Boolean. invoke unwraps the autoboxed isEnter to match
                // it.
                targetClass.getMethod("logTaskEventWithPage",String.class,String.class,String.class,boolean.class,String.class).invoke(delegate,page,componentType,componentId,isEnter,value);
            }catch (Exception e){
                Loggers.LogE(" logTaskEventWithPage Exception = "+e.getMessage());
            }
        }else{
            Loggers.LogE( "logTaskEventWithPage contentPackages  = false");
        }
    }

    /***
     * 上报广告展示次数
     * @param id
     */
    public void sdkAdShowCount(String id) {
        if (isContentPackages()){
            try {
                // A single-String lookup. The delegate must declare sdkAdShowCount with exactly
                // one String parameter.
                targetClass.getMethod("sdkAdShowCount",String.class).invoke(delegate,id);
            }catch (Exception e){
                Loggers.LogE(" sdkAdShowCount Exception = "+e.getMessage());
            }
        }else{
            Loggers.LogE( "sdkAdShowCount contentPackages  = false");
        }
    }

    /***
     * 事件详细说明
     * 上报具体触发事件show或是click
     * @param event_name
     * @param event_value
     * @param class_name
     * @param event_lb
     */
    public void logShowEventWithPage(String event_name, String event_value,String class_name,String event_lb) {
        if (isContentPackages()){
            try {
                // Forwards four Strings in the order name, value, class_name, event_lb. The
                // delegate's signature must use the same order, since all four have the same type.
                targetClass.getMethod("logShowEventWithPage",String.class,String.class,String.class,String.class).invoke(delegate,event_name,event_value,class_name,event_lb);
            }catch (Exception e){
                Loggers.LogE(" logShowEventWithPage Exception = "+e.getMessage());
            }
        }else{
            Loggers.LogE( "logShowEventWithPage contentPackages  = false");
        }
    }

    /***
     * 事件详细说明
     * 上报具体触发事件show或是click
     * @param event_name
     * @param event_value
     * @param class_name
     * @param event_lb
     */
    public void logClickEventWithPage(String event_name, String event_value,String class_name,String event_lb) {
        if (isContentPackages()){
            try {
                // Same four-String shape and order as logShowEventWithPage, differing only in the
                // target method name.
                targetClass.getMethod("logClickEventWithPage",String.class,String.class,String.class,String.class).invoke(delegate,event_name,event_value,class_name,event_lb);
            }catch (Exception e){
                Loggers.LogE(" logClickEventWithPage Exception = "+e.getMessage());
            }
        }else{
            Loggers.LogE( "logClickEventWithPage contentPackages  = false");
        }
    }

    /**
     * 事件详细说明
     * [有参数]ThinkingData[事件]数据上报
     *
     * @param eventName 事件名称
     * @param jsonObject 数据参数，参数用JsonObject形式上传
     */
    public void logThinkingDataEvent(String eventName, org.json.JSONObject jsonObject) {
        if (isContentPackages()){
            try {
                // This overload resolves to the delegate's (String, JSONObject) method. The String
                // overload below resolves separately, so the delegate must declare both.
                targetClass.getMethod("logThinkingDataEvent",String.class,org.json.JSONObject.class).invoke(delegate,eventName,jsonObject);
            }catch (Exception e){
                Loggers.LogE(" logThinkingDataEvent Exception = "+e.getMessage());
            }
        }else{
            Loggers.LogE( "logThinkingDataEvent contentPackages  = false");
        }
    }

    /**
     * 事件详细说明
     * [有参数]ThinkingData[事件]数据上报
     *
     * @param eventName   事件名称
     * @param eventValue  事件参数
     */
    public void logThinkingDataEvent(String eventName,String eventValue) {
        if (isContentPackages()){
            try {
                // Resolves to the delegate's (String, String) logThinkingDataEvent. Its log text
                // carries a separate tag, so failures can be told apart from the JSONObject
                // overload.
                targetClass.getMethod("logThinkingDataEvent",String.class,String.class).invoke(delegate,eventName,eventValue);
            }catch (Exception e){
                Loggers.LogE(" logThinkingDataEvent Unity用 Exception = "+e.getMessage());
            }
        }else{
            Loggers.LogE( "logThinkingDataEvent Unity用 contentPackages  = false");
        }
    }

    /**
     * 事件详细说明
     * @param eventName  事件名称
     * @param eventOS    事件内容
     */
    public void logThinkingDataEventArgs(String eventName, String eventOS){
        if (isContentPackages()){
            try {
                // The event content string is forwarded as is, with no JSON parsing on this side.
                targetClass.getMethod("logThinkingDataEventArgs",String.class,String.class).invoke(delegate,eventName,eventOS);
            }catch (Exception e){
                Loggers.LogE(" logThinkingDataEventArgs Unity用 Exception = "+e.getMessage());
            }
        }else{
            Loggers.LogE( "logThinkingDataEventArgs Unity用 contentPackages  = false");
        }
    }

    /**
     * 设置用户属性
     *
     * @param jsonObject 数据参数
     * @param isServer false客户端数据  true服务器数据
     */
    public void setUserProperty(org.json.JSONObject jsonObject, boolean isServer){
        if (isContentPackages()){
            try {
                // isServer is matched as primitive boolean and is forwarded together with the
                // JSONObject unchanged.
                targetClass.getMethod("setUserProperty",org.json.JSONObject.class,boolean.class).invoke(delegate,jsonObject,isServer);
            }catch (Exception e){
                Loggers.LogE(" setUserProperty Exception = "+e.getMessage());
            }
        }else{
            Loggers.LogE( "setUserProperty contentPackages  = false");
        }
    }

    /**
     * 设置用户属性----【Unity】用户传递数据
     *
     * @param jsonObject 数据参数
     * @param isServer false客户端数据  true服务器数据
     */
    public void setUserProperty(String jsonObject, boolean isServer){
        // Logged before the gate check, so the raw string appears in the log even when the call is
        // not forwarded.
        Loggers.LogE( "jsonObject === "+jsonObject);
        if (isContentPackages()){
            try {
                // The String overload resolves to a different delegate method than the JSONObject
                // overload of setUserProperty, by parameter type.
                targetClass.getMethod("setUserProperty",String.class,boolean.class).invoke(delegate,jsonObject,isServer);
            }catch (Exception e){
                Loggers.LogE(" setUserProperty Unity用 Exception = "+e.getMessage());
            }
        }else{
            Loggers.LogE( "setUserProperty Unity用 contentPackages  = false");
        }
    }

    /***
     * @param type 设置外部归因类型
     */
    public void setAttributionType(String type){
        if (isContentPackages()){
            try {
                // Forwards the attribution type string to the delegate's single-String
                // setAttributionType.
                targetClass.getMethod("setAttributionType",String.class).invoke(delegate,type);
            }catch (Exception e){
                Loggers.LogE(" setAttributionType Exception = "+e.getMessage());
            }
        }else{
            Loggers.LogE( "setAttributionType contentPackages  = false");
        }
    }

    /**
     * 设置Reyun-ID
     * @param id 传递数据
     */
    public void setReYunId(String id){
        if (isContentPackages()){
            try {
                // Forwards the id to the delegate's single-String setReYunId.
                targetClass.getMethod("setReYunId",String.class).invoke(delegate,id);
            }catch (Exception e){
                Loggers.LogE(" setReYunId Exception = "+e.getMessage());
            }
        }else{
            Loggers.LogE( "setReYunId contentPackages  = false");
        }
    }

    /**
     * 获取Reyun-ID
     * @return ReYun ID
     */
    public String getReYunId(){
        // Returns an empty string when the gate is closed or the call fails. A null returned by
        // the delegate passes through as null, because casting null to String succeeds.
        String  reyunID = "";
        if (isContentPackages()){
            try {
                reyunID =  (String) targetClass.getMethod("getReYunId").invoke(delegate);
            }catch (Exception e){
                Loggers.LogE(" setReYunId Exception = "+e.getMessage());
            }
        }else{
            Loggers.LogE( "setReYunId contentPackages  = false");
        }

        return reyunID;
    }

    /**
     * Reyun-ID
     * @param event_name  事件名称
     * @param account_id  账户ID
     * @param pay_type    充值方式
     * @param revenue     充值金额
     * @param currency    币种类型
     */
    public void updateTrackerNetwork(String event_name, String account_id, String pay_type, String revenue, String currency){
        if (isContentPackages()){
            try {
                // revenue is passed as a String with no numeric parsing, so the five Strings must
                // keep the delegate's declared order.
                targetClass.getMethod("updateTrackerNetwork",String.class,String.class,String.class,String.class,
                        String.class).invoke(delegate,event_name,account_id,pay_type,revenue,currency);
            }catch (Exception e){
                Loggers.LogE(" updateTrackerNetwork Exception = "+e.getMessage());
            }
        }else{
            Loggers.LogE( "updateTrackerNetwork contentPackages  = false");
        }
    }

    /**
     * ThinkingData ----------获取DistinctId
     * @return
     */
    public String getDistinctId(){
        // Returns an empty string when the gate is closed or the call fails. A non-String result
        // makes the cast throw, which is caught.
        String distinctID = "";
        if (isContentPackages()){
            try {
                distinctID = (String) targetClass.getMethod("getDistinctId").invoke(delegate);
            }catch (Exception e){
                Loggers.LogE(" getDistinctId Exception = "+e.getMessage());
            }

        }else{
            Loggers.LogE( "getDistinctId contentPackages  = false");
        }

        return distinctID;
    }

    /**
     * 设置AFId
     * @param id
     */
    public void setAfId(String id){
        if (isContentPackages()){
            try {
                // Forwards the id to the delegate's single-String setAfId.
                targetClass.getMethod("setAfId",String.class).invoke(delegate,id);
            }catch (Exception e){
                Loggers.LogE(" setAfId Exception = "+e.getMessage());
            }
        }else{
            Loggers.LogE( "setAfId contentPackages  = false");
        }
    }

    /**
     * 获取AFId
     * @return
     */
    public String getAfId(){
        String afID = "";
        if (isContentPackages()){
            try {
                // Returns an empty string by default. A null from the delegate is returned as
                // null.
                afID = (String) targetClass.getMethod("getAfId").invoke(delegate);
            }catch (Exception e){
                Loggers.LogE(" getAfId Exception = "+e.getMessage());
            }
        }else{
            Loggers.LogE( "getAfId contentPackages  = false");
        }

        return afID;
    }

    /**
     * 获取GAdId
     * @return
     */
    public String getGAdId(){
        String adID = "";
        if (isContentPackages()){
            try {
                // Same fallback as the other getters: an empty string when the gate is closed or
                // the call throws.
                adID = (String) targetClass.getMethod("getGAdId").invoke(delegate);
            }catch (Exception e){
                Loggers.LogE(" getGAdId Exception = "+e.getMessage());
            }
        }else{
            Loggers.LogE( "getGAdId contentPackages  = false");
        }
        return adID;
    }

    /**
     * 供取消订阅、暂停订阅和重新的订阅的订阅事件使用。
     *
     * @param productId         应用内购买的商品 ID。
     * @param subscriptionState 订阅状态，如暂停订阅、取消订阅、重新订阅。
     * @param currencyAmount    需要向用户收取的金额。
     * @param currencyType      货币的简写。例： “CNY”。
     * @param paymentType       支付的方式。
     */
    public void subscribeAppContent(String productId, String subscriptionState, double currencyAmount, String currencyType, String paymentType) {
        if (isContentPackages()){
            try {
                // currencyAmount is matched as primitive double, and the argument types must
                // appear in this exact order.
                targetClass.getMethod("subscribeAppContent",String.class,String.class,double.class,String.class,String.class)
                        .invoke(delegate,productId,subscriptionState,currencyAmount,currencyType,paymentType);
            }catch (Exception e){
                Loggers.LogE(" subscribeAppContent Exception = "+e.getMessage());
            }
        }else{
            Loggers.LogE( "subscribeAppContent contentPackages  = false");
        }
    }

    /**
     * @param productId      应用内购买的商品 ID。
     * @param currencyAmount 需要向用户收取的金额。
     * @param currencyType   币种的简写。例： “CNY”。
     * @param paymentType    支付类型
     */
    public void purchaseAppContent(String productId, double currencyAmount, String currencyType, String paymentType) {
        if (isContentPackages()){
            try {
                // Four parameters, with a primitive double in second place. Reordering either side
                // breaks the getMethod lookup.
                targetClass.getMethod("purchaseAppContent",String.class,double.class,String.class,String.class)
                        .invoke(delegate,productId, currencyAmount,currencyType,paymentType);
            }catch (Exception e){
                Loggers.LogE(" purchaseAppContent Exception = "+e.getMessage());
            }
        }else{
            Loggers.LogE( "purchaseAppContent contentPackages  = false");
        }
    }

    /**
     * 任务事件上报
     *
     * @param name     事件名称
     * @param taskType 自定义业务维度字段
     * @param taskId   用户自定义的唯一 ID
     * @param txt1     用户自定义字段
     * @param txt2     用户自定义字段
     * @param txt3     用户自定义字段
     * @param txt4     用户自定义字段
     */
    public void ThinkingTaskEvent(String name, String taskType, String taskId, String txt1, String txt2, String txt3, String txt4)
    {
        if (isContentPackages()){
            try {
                // The delegate must declare exactly seven String parameters in this order. The
                // four txt values are forwarded untouched.
                targetClass.getMethod("ThinkingTaskEvent",String.class,String.class,String.class,String.class,String.class,
                        String.class,String.class).invoke(delegate, name,taskType,taskId,txt1,txt2,txt3,txt4);
            }catch (Exception e){
                Loggers.LogE(" ThinkingTaskEvent Exception = "+e.getMessage());
            }
        }else{
            Loggers.LogE( "ThinkingTaskEvent contentPackages  = false");
        }
    }

    /**
     * 用户属性上报
     * 利用JsonObject的形式上报数据
     *
     * @param userProperty  传递参数
     */
    public void addUserProperty(org.json.JSONObject userProperty) {
        if (isContentPackages()){
            try {
                // Resolves to the delegate's JSONObject overload of addUserProperty.
                targetClass.getMethod("addUserProperty",org.json.JSONObject.class)
                        .invoke(delegate, userProperty);
            }catch (Exception e){
                Loggers.LogE(" addUserProperty Exception = "+e.getMessage());
            }
        }else{
            Loggers.LogE( "addUserProperty contentPackages  = false");
        }
    }

    /**
     * 用户属性上报----【Unity用】
     * @param event_name
     */
    public void addUserProperty(String event_name) {
        if (isContentPackages()){
            try {
                // The String overload resolves to the delegate's (String) addUserProperty,
                // separate from the JSONObject version.
                targetClass.getMethod("addUserProperty",String.class)
                        .invoke(delegate, event_name);
            }catch (Exception e){
                Loggers.LogE(" addUserProperty Unity使用 Exception = "+e.getMessage());
            }
        }else{
            Loggers.LogE( "addUserProperty Unity使用 contentPackages  = false");
        }
    }
}
