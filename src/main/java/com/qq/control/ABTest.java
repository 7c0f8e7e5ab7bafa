/*
 * Assigns this install to groups of remotely configured A/B experiments and remembers each
 * assignment. ABTest() walks the items of HttpAbTestManager's test configuration. init filters
 * each item through isOpen (switch, new-user flag, platform, app version, channel, date window),
 * and clcABData then maps the id from GrayRuleUtils onto bands to pick an ABNums group.
 * Assignments live in the static mABNumbers map and in preferences keyed by experiment name, and
 * getAB reads them back in that order. Groups that changed during a pass are reported together as
 * user properties named "ab_" plus the experiment name.
 */
package com.qq.control;

import android.text.TextUtils;

import com.qq.control.configBean.AbTest;
import com.qq.control.http.HttpAbTestManager;
import com.qq.tools.CommPrefersUtils;
import com.qq.tools.CommonConstants;
import com.qq.tools.CommonUtils;
import com.qq.tools.GrayRuleUtils;
import com.qq.tools.Loggers;
import com.qq.tools.ToolsUtil;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public class ABTest {
    private static ABTest ABTestInstance;
    private static final String TAG = "ABTest";
    /**
     * In-memory copy of experiment name to ABNums constant name, shared by every caller in the
     * process; setAB fills it and getAB consults it before preferences.
     */
    public static Map<String, String> mABNumbers = new HashMap();

    /**
     * Prefix for the user-property keys built in init, e.g. experiment "btn" becomes "ab_btn".
     */
    private String ab_StartWords = "ab_";

    public static ABTest instance() {
        if (ABTestInstance == null) {
            ABTestInstance = new ABTest();
        }
        return ABTestInstance;
    }

    /**
     * Passes the manager's getApi() result to its getImage call; debug logging is switched on only
     * if that call returns without throwing, and any exception is logged and swallowed.
     */
    public void initAB() {
        Loggers.LogE("请求图片并保存数据开始");
        try {
            HttpAbTestManager.getSingleInstance().getImage(HttpAbTestManager.getSingleInstance().getApi());  //拉取图片
            Loggers.enableDebug(true);
        } catch (Exception e) {
            Loggers.LogE("请求图片并保存数据异常==" + e);
        }

    }

    /**
     * One assignment pass: each item may add an entry to a shared JSONObject, and only a non-empty
     * result is sent to QQSDKAnalytics. An exception from any item leaves the method before the
     * flag reset below.
     */
    public void ABTest() throws Exception {
        if (!TextUtils.isEmpty(HttpAbTestManager.getTestConfigBean().toString())) {
            JSONObject jsonObject = new JSONObject();
            for (int i = 0; i < HttpAbTestManager.getTestConfigBean().getAbTest().size(); i++) {
                Loggers.LogE("ABTest，进行abtest校验！！---init");
                init(HttpAbTestManager.getTestConfigBean().getAbTest().get(i), jsonObject);
            }
            if (jsonObject.length() > 0) {
                QQSDKAnalytics.instance().setUserProperty(jsonObject, false);
            }
        } else {
            Loggers.LogE("获取配置为空，不进行abtest校验！！");
        }
        // Cleared after every completed pass, the empty-config branch included; isOpen reads it
        // with default true, so items flagged newUser are evaluated only in passes that run before
        // this first write.
        CommPrefersUtils.putBoolean("NEW_USER_FOR_TEST", false);
    }

    /**
     * Reassigns only when the item is open and either no group is stored (noset) or recover is 1.
     * A property is added only when the new group differs from the stored one and is not noset:
     * stored noset, computed B adds "ab_"+name → "B".
     */
    private void init(AbTest item, JSONObject jsonObjectUser) throws Exception {
        boolean needChange = isOpen(item);
        Loggers.LogE("needChange，是否进行abtest校验！！" + needChange);
        if (needChange) {
            CommonConstants.ABNums iOld = getAB(item.getExName());
            Loggers.LogE("setAB，进行abtest校验！！---init iOld===" + iOld);
            try {
                if ((CommonConstants.ABNums.noset.equals(iOld)) || item.getRecover() == 1) {
                    CommonConstants.ABNums iNew = clcABData(item);
                    if (iOld != iNew) {
                        setAB(item.getExName(), iNew);
                        if (!iNew.equals(CommonConstants.ABNums.noset)) {
                            jsonObjectUser.put(ab_StartWords + item.getExName(), iNew.name());
                        }
                    }
                }
            } catch (Exception e) {
                throw e;
            }
        }
    }

    /**
     * Returns false at the first failing check, in the order below; the version, channel and date
     * checks are skipped when their config string is empty.
     */
    private boolean isOpen(AbTest item) throws NullPointerException {
        if (item.getOpen() == 0) {
            return false;
        }
        if (item.getNewUser() == 1 && !CommPrefersUtils.getBoolean("NEW_USER_FOR_TEST", true)) {
            return false;
        }
        if (!ConfigurationList.getJsonRootBean().getPlatform().toLowerCase(Locale.ROOT).contains("android")) {
            return false;
        }
        if (item.getVer().length() > 0) {
            String[] vers = ToolsUtil.getVersionName().split("\\.");
            if (vers.length >= 3) {
                // Packs major.minor.patch into one int: "2.13.5" gives 2*1000000 + 13*1000 + 5 =
                // 2013005. The order matches version order only while minor and patch stay below
                // 1000, and a non-numeric part makes Integer.parseInt throw NumberFormatException
                // out of this method.
                int iUserVer = Integer.parseInt(vers[2]) + (Integer.parseInt(vers[1]) * 1000) + (Integer.parseInt(vers[0]) * 1000000);
                // A version check needs a non-empty comparator and at least three parts in both
                // versions; failing any of these, or with "all" or an unrecognised comparator, the
                // version never excludes the item.
                if (item.getVerComparator().length() > 0) {
                    vers = item.getVer().split("\\.");
                    if (vers.length >= 3) {
                        int iVer = Integer.parseInt(vers[2]) + (Integer.parseInt(vers[1]) * 1000) + (Integer.parseInt(vers[0]) * 1000000);
                        // Each case keeps the item when: less needs app < configured, le needs ≤,
                        // greater needs >, ge needs ≥, eq needs equality.
                        switch (item.getVerComparator()) {
                            case "less":
                                if (iUserVer >= iVer) {
                                    return false;
                                }
                                break;
                            case "le":
                                if (iUserVer > iVer) {
                                    return false;
                                }
                                break;
                            case "greater":
                                if (iUserVer <= iVer) {
                                    return false;
                                }
                                break;
                            case "ge":
                                if (iUserVer < iVer) {
                                    return false;
                                }
                                break;
                            case "eq":
                                if (iUserVer != iVer) {
                                    return false;
                                }
                                break;
                            case "all":
                                Loggers.LogE("ABTEST版本号不做限制");
                                break;
                            default:
                                Loggers.LogE("ABTEST版本号不做限制");
                                break;
                        }
                    }
                }
            }
        }
        if (item.getChannel().length() > 0) {
            // Substring match: a configured channel "goo" accepts the app channel "google_play".
            if (!ToolsUtil.getChannelName("CHANNEL_NAME").contains(item.getChannel())) {
                return false;
            }
        }

        // Once either bound is set, both strings are parsed, and the current time must fall within
        // them inclusively, through the whole end day.
        if (item.getSTime().length() > 0 || item.getETime().length() > 0) {
            if (System.currentTimeMillis() < CommonUtils.stringToLong(item.getSTime(), "yyyy-MM-dd")
                    || System.currentTimeMillis() >= CommonUtils.stringToLong(item.getETime(), "yyyy-MM-dd") + 24 * 60 * 60 * 1000L) {
                return false;
            }
        }

        return true;
    }

    /**
     * In-memory map first, then preferences, else noset. A stored string must be an ABNums
     * constant name, since valueOf throws IllegalArgumentException otherwise.
     */
    public CommonConstants.ABNums getAB(String ExName) {
        CommonConstants.ABNums index;
        String name;
        if (mABNumbers != null && mABNumbers.containsKey(ExName)) {
            name = mABNumbers.get(ExName);
            index = CommonConstants.ABNums.valueOf(name);
            return index;
        } else if (!TextUtils.isEmpty(CommPrefersUtils.getStringByKey(ExName))) {
            name = CommPrefersUtils.getString(ExName, "");
            index = CommonConstants.ABNums.valueOf(name);
            return index;
        } else {
            return CommonConstants.ABNums.noset;
        }
    }

    /**
     * Writes both stores so getAB finds the group in memory for the rest of the process and in
     * preferences after a restart.
     */
    private void setAB(String ExName, CommonConstants.ABNums iNumber) {
        if (mABNumbers != null) {
            mABNumbers.put(ExName, iNumber.name());
        }
        Loggers.LogE("setAB，进行abtest校验！！---" + mABNumbers.get(ExName) + ExName);
        CommPrefersUtils.putString(ExName, iNumber.name());
    }

    /**
     * Picks the group from rates, a comma-separated list of integers, and writes every outcome,
     * noset included, to preferences under the experiment name. The index i of the matching band
     * selects ABNums.values()[i], the constants in declaration order; an empty arg yields noset.
     */
    private CommonConstants.ABNums clcABData(AbTest item) throws Exception {
        if (item.getArg().length() > 0) {
            int iUserId = 0;
            String[] rates = item.getArg().split(",");
            String[] datas = {};
            if (!TextUtils.isEmpty(item.getGroupName())) {
                datas = item.getGroupArg().split("-");
            }
            // Range mode needs a non-empty group name and a group argument of exactly two
            // dash-separated integers; anything else uses the plain mode below.
            if (datas.length == 2) {
                //GroupArg不为空走这个分支
                iUserId = GrayRuleUtils.getRuleId(item.getRandom(), item.getExName());
                try {
                    Loggers.LogE("setAB，进行abtest校验！！---clcABData gUserId===" + iUserId);
                    int[][] clc = new int[rates.length][2];
                    int iStart = Integer.parseInt(datas[0]);
                    int iTotal = Integer.parseInt(datas[1]) - iStart;
                    int iStartTemp;
                    int iEndTemp;
                    for (int i = 0; i < rates.length; i++) {
                        iStartTemp = iStart;
                        // Widths are percentages of the range: groupArg "0-1000" with rates
                        // "30,70" gives [0,300) and [300,1000), so id 450 picks index 1. Integer
                        // division rounds each width down, so ids past the last band end as noset.
                        iEndTemp = iStartTemp + iTotal * Integer.parseInt(rates[i]) / 100;
                        clc[i][0] = iStartTemp;
                        clc[i][1] = iEndTemp;
                        if (iUserId >= clc[i][0] && iUserId < clc[i][1]) {
                            CommonConstants.ABNums iNew = CommonConstants.ABNums.values()[i];
                            CommPrefersUtils.putString(item.getExName(), iNew.name());
                            Loggers.LogE("setAB，进行abtest校验！！-gUserId--clcABData===" + iNew.name());
                            return iNew;
                        }
                        iStart = iEndTemp;
                    }
                } catch (Exception e) {
                    throw e;
                }
            } else {
                //GroupArg为空走这个分支
                iUserId = GrayRuleUtils.getRuleId(item.getRandom(), item.getExName());
                Loggers.LogE("setAB，进行abtest校验！！---clcABData userId===" + iUserId);
                int iStart = 0;
                for (int i = 0; i < rates.length; i++) {
                    // Here rates are absolute widths from 0: "20,30" gives [0,20) and [20,50), so
                    // id 35 picks index 1 and id 60 matches nothing and falls through to noset.
                    int iEnd = iStart + Integer.parseInt(rates[i]);
                    if (iUserId >= iStart && iUserId < iEnd) {
                        //校验id在脚本下发的分组中存在就返回对应AB分组下标
                        CommonConstants.ABNums ABname = CommonConstants.ABNums.values()[i];
                        CommPrefersUtils.putString(item.getExName(), ABname.name());
                        Loggers.LogE("setAB，进行abtest校验！！-userId--clcABData===" + ABname.name());
                        return ABname;
                    }
                    iStart = iEnd;
                }
            }
        }
        Loggers.LogE("setAB，进行abtest校验！！---clcABData noset");
        CommPrefersUtils.putString(item.getExName(), CommonConstants.ABNums.noset.name());
        return CommonConstants.ABNums.noset;
    }

}
