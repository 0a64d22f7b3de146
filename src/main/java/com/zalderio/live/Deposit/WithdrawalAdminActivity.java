/*
 * Lets a coin-seller account list pending withdrawal requests and change their status. onCreate
 * checks the stored account type, builds the list and calls loadPending, which fetches pending
 * requests with OkHttp, parses them into WithdrawalRequest objects in the shared requests list and
 * refreshes the adapter. Tapping a row opens showUpdateDialog, and a valid choice goes to
 * updateStatus, which posts the change and, on success, closes the dialog and reloads the list.
 * Both calls add the stored token through authorized, and their results touch views only inside
 * runOnUiThread.
 */
package com.zalderio.live.Deposit;

import android.app.AlertDialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderio.live.R;
import com.zalderio.live.Utils.Servers;
import com.zalderio.live.Utils.UserDataSaver;
import com.zalderio.live.Utils.WindowDisplay;

import java.io.IOException;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import androidx.core.content.ContextCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.core.view.WindowCompat;
import unnamed.StringUtils;
import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import org.json.JSONArray;
import org.json.JSONObject;

public class WithdrawalAdminActivity extends AppCompatActivity {
    /**
     * The adapter calls this with the tapped row's request; the activity supplies
     * showUpdateDialog.
     */
    public interface OnRequestClick { void click(WithdrawalRequest r); }

    public static class WithdrawalRequest {
        long id; String name, method, account, status, created; double amount; int coins;
        /**
         * Each field has a fallback: id comes from request_id, else id, else 0; name from
         * account_name, else username, else "User"; a missing method or account becomes a dash,
         * status defaults to pending, and amount and coins to 0.
         */
        public static WithdrawalRequest from(JSONObject o){WithdrawalRequest r=new WithdrawalRequest();r.id=o.optLong("request_id",o.optLong("id"));r.name=o.optString("account_name",o.optString("username","User"));r.method=o.optString("payment_method","—");r.account=o.optString("account_number","—");r.status=o.optString("status","pending");r.created=o.optString("created_at","");r.amount=o.optDouble("amount",0);r.coins=o.optInt("coins_deducted",0);return r;}
    }

    public static class WithdrawalAdapter extends RecyclerView.Adapter<WithdrawalAdapter.Holder>{
        private final List<WithdrawalRequest> items; private final OnRequestClick listener;
        public WithdrawalAdapter(List<WithdrawalRequest> items,OnRequestClick listener){this.items=items;this.listener=listener;}
        private LayoutInflater getLayoutInflater(ViewGroup group){return LayoutInflater.from(group.getContext());}
        @NonNull @Override public Holder onCreateViewHolder(@NonNull ViewGroup parent,int viewType){return new Holder(getLayoutInflater(parent).inflate(R.layout.item_withdrawal_request,parent,false));}
        /**
         * Amount uses the locale's number format and coins its integer format on a second line, so
         * 1500.5 and 200 show as "1,500.5" and "200 coins" in an English locale; the status is
         * shown upper-cased.
         */
        @Override public void onBindViewHolder(@NonNull Holder h,int i){WithdrawalRequest r=items.get(i);h.name.setText(r.name);h.details.setText(r.method+"  •  "+r.account);h.amount.setText(NumberFormat.getNumberInstance().format(r.amount)+"\n"+NumberFormat.getIntegerInstance().format(r.coins)+" coins");h.status.setText(r.status.toUpperCase());h.itemView.setOnClickListener(v->listener.click(r));}
        @Override public int getItemCount(){return items.size();}
        public static class Holder extends RecyclerView.ViewHolder{TextView name,details,amount,status;public Holder(View v){super(v);name=v.findViewById(R.id.requestName);details=v.findViewById(R.id.requestDetails);amount=v.findViewById(R.id.requestAmount);status=v.findViewById(R.id.requestStatus);}}
    }

    /**
     * requests is the list the adapter holds by reference; loadPending clears and refills it on
     * the UI thread before notifying the adapter.
     */
    private WithdrawalAdapter adapter; private ProgressBar progress; private TextView empty;
    private final OkHttpClient client=new OkHttpClient();
    private final List<WithdrawalRequest> requests=new ArrayList<>();

    @Override public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Only a stored accountType equal to coinseller, ignoring case, gets past here; any other
        // account sees a toast and the activity finishes before a layout is set or any field below
        // is assigned.
        if(!"coinseller".equalsIgnoreCase(UserDataSaver.getStringFromPrefs(this,"accountType",""))){Toast.makeText(this,"Coin seller access required",Toast.LENGTH_SHORT).show();finish();return;}
        setContentView(R.layout.activity_withdrawal_admin);
        EdgeToEdge.enable(this); WindowDisplay.fitContent(this); applySystemBars();
        findViewById(R.id.back).setOnClickListener(v->invokeBackClick(v));
        findViewById(R.id.refreshWithdrawals).setOnClickListener(v->invokeReloadClick(v));
        progress=findViewById(R.id.progressBar); empty=findViewById(R.id.emptyWithdrawals);
        RecyclerView list=findViewById(R.id.withdrawalList); list.setLayoutManager(new LinearLayoutManager(this));
        // Because the adapter shares the requests list, refilling that list and calling
        // notifyDataSetChanged is what makes new rows appear.
        adapter=new WithdrawalAdapter(requests,this::showUpdateDialog); list.setAdapter(adapter);
        loadPending();
    }
    /**
     * Paints both system bars with the app background colour and asks for dark bar icons unless
     * the configuration is in night mode, so the icons stay readable on that background.
     */
    private void applySystemBars(){int c=ContextCompat.getColor(this,R.color.app_background);WindowDisplay.statusBar(this,c);WindowDisplay.navigationBar(this,c);final boolean light=(getResources().getConfiguration().uiMode&Configuration.UI_MODE_NIGHT_MASK)!=Configuration.UI_MODE_NIGHT_YES;Window w=getWindow();View d=getWindow().getDecorView();WindowInsetsControllerCompat s=WindowCompat.getInsetsController(w,d);s.setAppearanceLightStatusBars(light);s.setAppearanceLightNavigationBars(light);}
    private void invokeBackClick(View v){getOnBackPressedDispatcher().onBackPressed();}
    private void invokeReloadClick(View v){loadPending();}
    /**
     * Every call asks for JSON; the Authorization header is added only when a non-empty token is
     * stored, so without one the call goes out unauthenticated.
     */
    private Request.Builder authorized(Request.Builder b){String t=UserDataSaver.getStringFromPrefs(this,"token","");b.addHeader("Accept","application/json");if(!t.isEmpty())b.addHeader("Authorization","Bearer "+t);return b;}

    /**
     * Shows the spinner, hides the empty label, then requests status=pending. The body is read on
     * the OkHttp thread and only the parsing runs on the UI thread. A body starting with [ is the
     * list itself; otherwise the list comes from data, then withdrawals, then requests, and an
     * object with none of them gives an empty list. Entries that are not objects are skipped, and
     * any parse error shows a message in place of the list.
     */
    private void loadPending(){progress.setVisibility(View.VISIBLE);empty.setVisibility(View.GONE);client.newCall(authorized(new Request.Builder().url(Servers.Withdraw_list+"?status=pending")).get().build()).enqueue(new Callback(){public void onFailure(Call call,IOException e){runOnUiThread(()->showLoadError("Unable to load withdrawals"));}public void onResponse(Call call,Response response)throws IOException{ResponseBody b=response.body();String raw=b!=null?b.string():"";runOnUiThread(()->{progress.setVisibility(View.GONE);if(!response.isSuccessful()){showLoadError("Server error "+response.code());return;}try{JSONArray arr;if(raw.trim().startsWith("[")) arr=new JSONArray(raw);else{JSONObject root=new JSONObject(raw);arr=root.optJSONArray("data");if(arr==null)arr=root.optJSONArray("withdrawals");if(arr==null)arr=root.optJSONArray("requests");if(arr==null)arr=new JSONArray();} requests.clear(); for(int i=0;i<arr.length();i++){JSONObject o=arr.optJSONObject(i); if(o!=null) requests.add(WithdrawalRequest.from(o));} adapter.notifyDataSetChanged(); empty.setVisibility(requests.isEmpty()?View.VISIBLE:View.GONE);}catch(Exception e){showLoadError("Could not read server response");}});}});}
    /**
     * The empty-list label doubles as the error display, taking the message text and becoming
     * visible.
     */
    private void showLoadError(String m){progress.setVisibility(View.GONE);empty.setText(m);empty.setVisibility(View.VISIBLE);}

    /**
     * Builds the form in code with 20dp side padding converted by screen density (60 px at density
     * 3). The Update button's listener is set once the dialog shows, replacing the default one
     * that always dismisses, so choosing completed with an empty transaction ID keeps the dialog
     * open and marks that field.
     */
    private void showUpdateDialog(WithdrawalRequest request){LinearLayout root=new LinearLayout(this);root.setOrientation(LinearLayout.VERTICAL);int p=(int)(20*getResources().getDisplayMetrics().density);root.setPadding(p,p/2,p,0);Spinner status=new Spinner(this);status.setAdapter(new ArrayAdapter<>(this,android.R.layout.simple_spinner_dropdown_item,new String[]{"processing","completed","rejected"}));EditText tx=new EditText(this);tx.setHint("Transaction ID (required when completed)");EditText note=new EditText(this);note.setHint("Processing note (optional)");root.addView(status);root.addView(tx);root.addView(note);AlertDialog d=new AlertDialog.Builder(this).setTitle("Update request #"+request.id).setView(root).setNegativeButton("Cancel",null).setPositiveButton("Update",null).create();d.setOnShowListener(s->d.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v->{String st=status.getSelectedItem().toString();String t=StringUtils.getText(tx);if("completed".equals(st)&&t.isEmpty()){tx.setError("Transaction ID is required");return;}updateStatus(request.id,st,t,StringUtils.getText(note),d);}));d.show();}
    /**
     * Posts request_id, status, transaction_id, the stored username as processed_by and the note
     * as JSON; if building that body throws, a toast is shown and nothing is sent. A 2xx reply
     * still counts as failed when its JSON has status error, and a reply that is not JSON keeps
     * the HTTP result and shows no toast. Only success dismisses the dialog and reloads the
     * pending list, so after a failure the dialog stays open for another try.
     */
    private void updateStatus(long id,String status,String tx,String note,AlertDialog d){try{JSONObject body=new JSONObject();body.put("request_id",id);body.put("status",status);body.put("transaction_id",tx);body.put("processed_by",UserDataSaver.getStringFromPrefs(this,"username",""));body.put("note",note);progress.setVisibility(View.VISIBLE);client.newCall(authorized(new Request.Builder().url(Servers.Withdraw_status).method("POST",RequestBody.create(body.toString(),MediaType.parse("application/json")))).build()).enqueue(new Callback(){public void onFailure(Call call,IOException e){runOnUiThread(()->{progress.setVisibility(View.GONE);Toast.makeText(WithdrawalAdminActivity.this,"Update failed",Toast.LENGTH_SHORT).show();});}public void onResponse(Call call,Response response)throws IOException{ResponseBody b=response.body();String raw=b!=null?b.string():"";runOnUiThread(()->{progress.setVisibility(View.GONE);boolean ok=response.isSuccessful();try{JSONObject r=new JSONObject(raw);if(r.has("status")&&"error".equalsIgnoreCase(r.optString("status")))ok=false;String message=r.optString("message",ok?"Request updated":"Update failed");Toast.makeText(WithdrawalAdminActivity.this,message,Toast.LENGTH_SHORT).show();}catch(Exception ignored){}if(ok){d.dismiss();loadPending();}});}});}catch(Exception e){Toast.makeText(this,"Could not prepare update",Toast.LENGTH_SHORT).show();}}
}
