/*
 * Checks the user's ad-consent status with Google's consent SDK for one publisher ID and, if it
 * isn't PERSONALIZED, builds, loads and shows a consent form pointing at the privacy URL. When the
 * form closes, the choice is saved in AdsManager and AdsPrefers and passed to each mediated ad
 * network through setAdsGDPRAgree. mConsentForm is shared between loadConfigForm and its listener
 * callbacks. checkGDPRCountry is a separate test of the device locale against a fixed list of
 * country codes.
 */
package com.priletec.ads;

import android.app.Activity;
import android.content.Context;

import com.adcolony.sdk.AdColonyAppOptions;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.fyber.inneractive.sdk.external.InneractiveAdManager;
import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.adcolony.AdColonyMediationAdapter;
import com.google.ads.mediation.inmobi.InMobiConsent;
import com.ironsource.mediationsdk.IronSource;
import com.my.target.common.MyTargetPrivacy;
import com.priletec.analytics.AsdLog;
import com.priletec.analytics.DeviceUtil;
import com.unity3d.ads.metadata.MetaData;
import com.vungle.mediation.VungleConsent;
import com.vungle.warren.Vungle;

import java.net.URL;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class GDPRUtils {
    private ConsentForm mConsentForm;
    private Context mContext;
    private String mPublisherId;
    private String mPrivacyUrl;


    /**
     * Country codes that checkGDPRCountry matches case-insensitively; both "GB" and "UK" are
     * listed, so either form matches.
     */
    private final String [] countryArr = new String[] { "BE", "BG", "CZ", "DK", "DE", "EE", "IE", "GR", "ES", "FR", "HR", "IT", "CY",
            "LV", "LT", "LU", "HU", "MT", "NL", "AT", "PL", "PT", "RO", "SI", "SK", "FI", "SE", "GB", "UK" };


    GDPRUtils(Context context, String privacyUrl, String publisherId) {
        mContext = context;
        mPrivacyUrl = privacyUrl;
        mPublisherId = publisherId;
    }


    /**
     * Does nothing unless the context is an Activity, because the consent form needs one to show.
     */
    public void checkGDPRConfig() {
        if (mContext instanceof Activity) {
            ConsentInformation consentInformation = ConsentInformation.getInstance(mContext);

            consentInformation.requestConsentInfoUpdate(new String[]{mPublisherId}, new ConsentInfoUpdateListener() {
                @Override
                public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                    {
                        AsdLog.LogE("checkGDPRConfig  gdpr 状态成功 consentStatus =  " + consentStatus);
                        // Any status other than PERSONALIZED, such as NON_PERSONALIZED or UNKNOWN,
                        // brings the form up again on each call.
                        if (consentStatus != ConsentStatus.PERSONALIZED) {
                            //未同意 加载配置
                            loadConfigForm();
                        }
                    }
                }

                @Override
                public void onFailedToUpdateConsentInfo(String errorDescription) {
                    // On failure the error is only logged and no form is loaded, so consent stays
                    // unchanged.
                    AsdLog.LogE("checkGDPRConfig  gdpr 状态失败 onFailedToUpdateConsentInfo ");

                }
            });
        }
    }


    private void loadConfigForm() {

        try {
            // A malformed mPrivacyUrl throws here and lands in the catch below, so no form is
            // created or loaded.
            URL privacyUrl = new URL(mPrivacyUrl);

            // create
            mConsentForm = new ConsentForm.Builder(mContext, privacyUrl)
                    .withListener(new ConsentFormListener() {
                        @Override
                        public void onConsentFormLoaded() {
                            //成功加载
                            AsdLog.LogE("loadConfigForm 用户意见征求表单已成功加载");
                            // Showing happens only from this callback, once the form has loaded;
                            // the check stops a second show if it is already open.
                            if (!mConsentForm.isShowing()) {
                                mConsentForm.show();
                            }
                        }

                        @Override
                        public void onConsentFormOpened() {
                            AsdLog.LogE("loadConfigForm 用户意见征求表单已打开");
                        }

                        @Override
                        public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                            //关闭后的选择结果
                            if (consentStatus == ConsentStatus.PERSONALIZED) {
                                AsdLog.LogE("loadConfigForm 用户同意授权GDPR = " + consentStatus);
                                AdsManager.instance().setUserConsent(true);
                                // Only an agreeing choice is written back to ConsentInformation;
                                // on refusal the SDK's stored status is left as the form reported.
                                ConsentInformation.getInstance(mContext).setConsentStatus(ConsentStatus.PERSONALIZED);
                                setAdsGDPRAgree(true);
                                AdsPrefers.setAdMobGDPR(DeviceUtil.getApplication(), true);
                            }else {
                                // The refusal branch mirrors the agree branch with false, minus
                                // the ConsentInformation write.
                                setAdsGDPRAgree(false);
                                AdsManager.instance().setUserConsent(false);
                                AdsPrefers.setAdMobGDPR(DeviceUtil.getApplication(), false);
                                AsdLog.LogE("loadConfigForm 用户拒接授权GDPR = " + consentStatus);
                            }
                        }

                        @Override
                        public void onConsentFormError(String errorDescription) {
                            //异常
                            AsdLog.LogE("loadConfigForm 用户意见征求表单加载失败 error = " + errorDescription);
                        }
                    })
                    .withPersonalizedAdsOption()
                    .withNonPersonalizedAdsOption()
                    .build();

            // The form is shown later from onConsentFormLoaded, not here.
            mConsentForm.load();
        } catch (Exception e) {
        }
    }


    /**
     * Linear case-insensitive search, so "de" matches "DE"; returns false for an empty array.
     */
    private boolean useLoop(String[] arr, String targetValue) {
        for (String s : arr) {
            if (s.equalsIgnoreCase(targetValue))
                return true;
        }
        return false;
    }

    public boolean checkGDPRCountry() {
        // Uses the default locale's region, not the SIM or network; a locale with no region gives
        // an empty code, which matches no entry.
        String countryCode = Locale.getDefault().getCountry();
       return useLoop(countryArr, countryCode);
    }

    /**
     * Sends the same yes/no consent to each ad network SDK in turn.
     */
    public void setAdsGDPRAgree(boolean agree) {
        // Vungle needs its current consent message version alongside the status.
        String versionString = VungleConsent.getCurrentVungleConsentMessageVersion();
        VungleConsent.updateConsentStatus(agree ? Vungle.Consent.OPTED_IN : Vungle.Consent.OPTED_OUT,
                versionString);


        MetaData gdprMetaData = new MetaData(mContext);
        // Unity reads consent from this metadata key once committed.
        gdprMetaData.set("gdpr.consent", agree);
        gdprMetaData.commit();


        MyTargetPrivacy.setUserConsent(agree);

        IronSource.setConsent(agree);

        // InMobi takes consent as JSON, with "gdpr" as the string "1" or "0".
        JSONObject consentData = new JSONObject();
        try {
            consentData.put("gdpr_consent_available", agree);
            consentData.put("gdpr", agree ? "1" : "0");
        } catch (JSONException e) {
        }

        InMobiConsent.updateGDPRConsent(consentData);

        AppLovinPrivacySettings.setHasUserConsent(agree, mContext);

        InneractiveAdManager.setGdprConsent(agree);

        // Updates the app options object returned by the AdColony adapter, with the GDPR consent
        // string "1" or "0".
        final AdColonyAppOptions appOptions = AdColonyMediationAdapter.getAppOptions();
        appOptions.setPrivacyFrameworkRequired("GDPR", agree);
        appOptions.setPrivacyConsentString("GDPR", agree ? "1" : "0");
    }

}
