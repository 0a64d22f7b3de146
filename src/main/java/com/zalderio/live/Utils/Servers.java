/*
 * Holds the app's server endpoints as static strings, each formed from a base url, the API prefix
 * and a path. The base urls come from JVM system properties when these are set, and otherwise from
 * built-in defaults. Every endpoint is concatenated once, at class initialisation, so reassigning
 * a base field afterwards leaves the endpoint strings unchanged.
 */
package com.zalderio.live.Utils;

public class Servers {

   /**
    * SQLiteHelper.downloadFile compares urls against this base plus "/" to decide which ones get
    * the session uid and token.
    */
   public static String BaseUrl=System.getProperty("zalderio.server", "https://admin.streamhub.example");
   private static String API = "/api/v1/";
   /**
    * Reads the same property and default as BaseUrl, so the two hold the same value unless one is
    * reassigned.
    */
   public static String GenzBaseUrl=System.getProperty("zalderio.server", "https://admin.streamhub.example");
   /**
    * Checks "zalderio.socket" first, then "zalderio.server", then its own default, so setting only
    * the server property also moves the socket base.
    */
   public static String SoketBaseUrl=System.getProperty("zalderio.socket", System.getProperty("zalderio.server", "https://chat.streamhub.example"));
   // the sign-in service's token exchange after Google Sign-In (a stand-in in stubs/server when the setting is given)
   public static String IdentityBaseUrl=System.getProperty("zalderio.server", "https://identitytoolkit.googleapis.com");



   /**
    * Static initialisers run in declaration order, so BaseUrl and API must stay declared above
    * these concatenations.
    */
   public static String SingUp= BaseUrl+API+"signup";
   public static String USER_DATA= BaseUrl+API+"userData";
   public static String Phone_Password_login= BaseUrl+API+"login";
   public static String Add_followers_following_family= BaseUrl+API+"addFollowers_and_Following_AndFamily";
   public static String Add_diamonds= BaseUrl+API+"add_diamonds";
   public static String Update_profil= BaseUrl+API+"update_profile";
   public static String Buy_vip= BaseUrl+API+"buy_vip";
   public static String Send_vip= BaseUrl+API+"send_vip";
   public static String Create_family= BaseUrl+API+"create_family";
   public static String Get_family= BaseUrl+API+"get_family";
   public static String Update_token= BaseUrl+API+"update_token";
   /**
    * Ends with "/" so that a further path segment can be appended.
    */
   public static String Get_user= BaseUrl+API+"user/";
   public static String Search_user= BaseUrl+API+"user/search";
   public static String Upload_post= BaseUrl+API+"upload_post";
   public static String Fetch_posts= BaseUrl+API+"posts";
   public static String Post_lik= BaseUrl+API+"post/like";
   /**
    * From here the endpoints are built on GenzBaseUrl instead of BaseUrl.
    */
   public static String Check_user= GenzBaseUrl+API+"check_user";
   public static String Google_signup= GenzBaseUrl+API+"google_signup";
   public static String ApplyAgency= GenzBaseUrl+API+"applyAgency";
   public static String ApplyHost= GenzBaseUrl+API+"apply_host";
   public static String PrivacyPolicy= GenzBaseUrl+API+"privacy_policy";
   public static String UserLoginDevice= GenzBaseUrl+API+"user_login_device";
   public static String VerifyDeviceSession= GenzBaseUrl+API+"verify_device_session";
   public static String UserLogoutDevice= GenzBaseUrl+API+"user_logout_device";
   /**
    * Back on BaseUrl.
    */
   public static String CoinSeller= BaseUrl+API+"GetCoinSellerWithUser";
   public static String UpdatePin= BaseUrl+API+"updatePin";
   public static String Transfer_balance= BaseUrl+API+"transfer_balance";
   public static String Gift_avatar_frame= BaseUrl+API+"gift_avatar_frame";
   public static String Gift_entryEffect= BaseUrl+API+"gift_entryEffect";
   public static String Gift_theme= BaseUrl+API+"gift_theme";
   public static String User_live_earnings= BaseUrl+API+"user_live_earnings";
   public static String Top_winners=BaseUrl+API+"top_winners";
   public static String Update_privacy=BaseUrl+API+"update_privacy";
   public static String PostCommet=BaseUrl+API+"post/comment";
   public static String Support_list=BaseUrl+API+"support_list";
   public static String Set_active_entry_effect=BaseUrl+API+"set_active_entry_effect";
   public static String Set_active_frame=BaseUrl+API+"set_active_frame";
   public static String Add_hoster=BaseUrl+API+"add_hoster";
   public static String Agency_profile=BaseUrl+API+"agency_profile";
   public static String Send_family_request=BaseUrl+API+"send_family_request";
   public static String Reject_family_request=BaseUrl+API+"reject_family_request";
   public static String Accept_family_request=BaseUrl+API+"accept_family_request";
   public static String Update_family_ep=BaseUrl+API+"update_family_ep";
   public static String Transfer_beens=BaseUrl+API+"transfer_beens";
   public static String Exchange_beans=BaseUrl+API+"exchange_beans";
   public static String Get_coin_seller_history=BaseUrl+API+"get_coin_seller_history";
   /**
    * These five are built on GenzBaseUrl again.
    */
   public static String User_details=GenzBaseUrl+API+"user_details";
   public static String Withdraw_request=GenzBaseUrl+API+"withdraw/request";
   public static String Withdraw_list=GenzBaseUrl+API+"withdraw/list";
   public static String Withdraw_status=GenzBaseUrl+API+"withdraw/status";
   public static String Coin_sellers=GenzBaseUrl+API+"coin_sellers";

   /**
    * Room, banner and feedback endpoints, built on BaseUrl.
    */
   public static String ROOM_COUNTRIES=BaseUrl+API+"room/countries";
   public static String ROOMS=BaseUrl+API+"rooms";
   public static String BANNERS=BaseUrl+API+"banners";
   public static String FEEDBACK=BaseUrl+API+"feedback";

}
