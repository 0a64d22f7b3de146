/*
 * Plain mutable holder for one official coin seller's record, filled field by field from a JSON
 * object and handed to the seller list adapter.
 */
package com.zalderio.live.officialsaler;

public class CoinSellerModel {
    public int id;
    public String uid;
    public String username;
    public String mobile;
    public String image; // resolved from image/profile_photo/profilePhoto/avatar/user.*
    public String balance;
    public String given_coin;
    public String spent_coin;
    public String less_coin;
    public int is_active;
    public String created_at;
    public String history;
    public String pinNo;
}
