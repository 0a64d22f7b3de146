/*
 * Exercises the wallet end to end under Robolectric against the stub server. Each test credits
 * accounts on the server and opens the home screen once the server's data is stored locally. It
 * then walks from the profile tab into the wallet and the screens it starts, and checks both the
 * UI and what the server holds afterwards. The public static helpers are shared building blocks,
 * and most wait with StubServer.await, since rows, dialogs, toasts and replies arrive
 * asynchronously. Google Play billing is driven by swapping the fragment's billing client for a
 * recorder and calling its private purchase listener by reflection.
 */
package com.zalderio.live.Deposit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManagerGlobal;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.zalderio.live.Chat.ChatInbox;
import com.zalderio.live.Utils.AuthSessionManager;
import com.zalderio.live.officialsaler.GooglePayFragment;

import com.google.android.material.tabs.TabLayout;
import com.zalderio.live.MainActivity;
import com.zalderio.live.R;
import com.zalderio.live.SignInJobsTest;
import com.zalderio.live.StubServer;
import com.zalderio.live.Ui;
import com.zalderio.live.Utils.UserDataSaver;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** The wallet from the program's start: balances, diamonds, sellers, beans and withdrawals. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {

    @Before
    public void server() throws Exception {
        StubServer.start();
    }

    /** An account signed in on this device, with these balances on the server. */
    public static JSONObject account(String name, int diamonds, int beans) throws Exception {
        // Creates the account before crediting, because the admin credit route needs its uid.
        JSONObject user = StubServer.signedIn(name);
        // Beans travel as rcoins, the same key that onServer's reply and the local prefs use.
        StubServer.post("/admin/credit", "uid", user.getString("uid"), "diamonds", "" + diamonds, "rcoins", "" + beans);
        return user;
    }

    /** What the server holds for the user now (userData, as another client asks for it). */
    public static JSONObject onServer(JSONObject user) throws Exception {
        // Asks with the user's own token as a separate client would, so the answer is the server's
        // state, not anything the app stored.
        return StubServer.post("userData", "uid", user.getString("uid"), "token", user.getString("token"));
    }

    /** The program's start for the signed-in user, once the user's data from the server is stored. */
    public static MainActivity home(JSONObject user) throws Exception {
        // The server's bean count is read first, so the wait below can tell that the app stored
        // this user's data and not an earlier user's.
        int beans = onServer(user).getInt("rcoins");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Both the current uid and the stored beans must match; the -1 default keeps the check
        // false until a value is written.
        StubServer.await(() -> user.optString("uid").equals(MainActivity.currentUid)
                && UserDataSaver.getintgFromPrefs(main, "rcoins", -1) == beans);
        return main;
    }

    /** The same account signed in on this device again, through the app's session code. */
    public static void signInAgain(JSONObject user) throws Exception {
        AtomicReference<JSONObject> login = new AtomicReference<>();
        // The callback keeps the response whatever ok reports, and the wait ends at the first
        // reply.
        AuthSessionManager.loginWithToken(RuntimeEnvironment.getApplication(), user.getString("uid"), user.getString("token"), (ok, message, response) -> login.set(response));
        StubServer.await(() -> login.get() != null);
        // Saving must succeed, so the device holds this user's session before home is built again.
        assertTrue(AuthSessionManager.saveLoginSession(RuntimeEnvironment.getApplication(), login.get()));
    }

    public static <T extends Activity> T next(Activity from, Class<T> screen) throws Exception {
        // Builds the screen from the awaited intent, so the extras the app put on it reach the new
        // activity.
        return Robolectric.buildActivity(screen, SignInJobsTest.awaitStarted(from, screen)).setup().get();
    }

    public static View firstRow(View list) throws Exception {
        RecyclerView rv = (RecyclerView) list;
        // Waits until at least one row is laid out, then returns the first child.
        StubServer.await(() -> rv.getChildCount() > 0);
        return rv.getChildAt(0);
    }

    /** The row of a list whose text view textId reads text, once the list shows it. */
    public static View row(View list, int textId, String text) throws Exception {
        RecyclerView rv = (RecyclerView) list;
        View[] found = new View[1];
        // Scans only laid-out children; the one-slot array carries the match out of the lambda,
        // and the loop stops at the first match.
        StubServer.await(() -> {
            for (int i = 0; i < rv.getChildCount() && found[0] == null; i++) {
                TextView t = rv.getChildAt(i).findViewById(textId);
                // contentEquals compares the shown CharSequence directly; a row without that view
                // is skipped.
                if (t != null && text.contentEquals(t.getText())) found[0] = rv.getChildAt(i);
            }
            return found[0] != null;
        });
        return found[0];
    }

    public static Dialog dialog() throws Exception {
        // Requires the latest dialog to be showing, so a dismissed earlier one is not returned.
        StubServer.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    public static void awaitToast(String text) throws Exception {
        // Only the latest toast is compared, so a newer toast hides an older match.
        StubServer.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Taps the profile tab's wallet entry and opens the wallet it starts. */
    public static Deposite openWallet(MainActivity main) throws Exception {
        return fromProfile(main, R.id.wallet, Deposite.class);
    }

    /** Taps an entry of the profile tab and opens the screen it starts. */
    public static <T extends Activity> T fromProfile(MainActivity main, int entry, Class<T> screen) throws Exception {
        Ui.tap(main.findViewById(R.id.nav_profile_button));
        // The entry may not exist until the profile tab is shown, so it is awaited before the tap.
        StubServer.await(() -> main.findViewById(entry) != null);
        Ui.tap(main.findViewById(entry));
        return next(main, screen);
    }

    public static void tab(Activity a, int tabLayout, int index) {
        // Taps the tab's own view, so the TabLayout handles the selection as a user tap.
        Ui.tap(((TabLayout) a.findViewById(tabLayout)).getTabAt(index).view);
    }

    @Test
    public void theWalletShowsTheDiamondAndBeanBalancesInItsTwoTabs() throws Exception {
        Deposite wallet = openWallet(home(account("Wallet Owner", 1250, 32000)));
        // The wallet's content is awaited before its balances are read.
        StubServer.await(() -> wallet.findViewById(R.id.totalCoin) != null);
        // The diamond labels show grouped digits, 1250 as 1,250, while the beans tab below shows
        // the raw 32000.
        assertEquals("1,250", ((TextView) wallet.findViewById(R.id.walletDiamonds)).getText().toString());
        assertEquals("32,000", ((TextView) wallet.findViewById(R.id.profileBeansValue)).getText().toString());
        assertEquals("1,250", ((TextView) wallet.findViewById(R.id.totalCoin)).getText().toString());
        tab(wallet, R.id.tabLayout, 1);
        StubServer.await(() -> wallet.findViewById(R.id.rcoin) != null && wallet.findViewById(R.id.rcoin).isShown());
        assertEquals("32000", ((TextView) wallet.findViewById(R.id.rcoin)).getText().toString());
        // 32000 beans are expected to read as about three dollars.
        assertEquals("~ $3", ((TextView) wallet.findViewById(R.id.incomeDorar)).getText().toString());
    }

    /** Play's purchase as the store hands it to the app once the user has paid (the stand-in never does). */
    private static void deliver(GooglePayFragment pay, Purchase purchase) throws Exception {
        // The listener and the result's constructor are private, so both are opened by reflection.
        Field listener = GooglePayFragment.class.getDeclaredField("purchasesUpdatedListener");
        listener.setAccessible(true);
        Constructor<BillingResult> ok = BillingResult.class.getDeclaredConstructor(int.class);
        ok.setAccessible(true);
        ((PurchasesUpdatedListener) listener.get(pay)).onPurchasesUpdated(ok.newInstance(0), Collections.singletonList(purchase));
    }

    /** Records what the app consumes, as Play's billing service would see it. */
    private static final class ConsumeRecorder extends BillingClient {
        final List<String> consumed = new ArrayList<>();
        final BillingClient play;

        ConsumeRecorder(BillingClient play) {
            this.play = play;
        }

        @Override public void startConnection(BillingClientStateListener listener) { play.startConnection(listener); }
        @Override public void queryProductDetailsAsync(QueryProductDetailsParams p, ProductDetailsResponseListener l) { play.queryProductDetailsAsync(p, l); }
        @Override public BillingResult launchBillingFlow(Activity a, BillingFlowParams p) { return play.launchBillingFlow(a, p); }
        @Override public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
            // Recorded before forwarding, so the consume is logged whether or not the wrapped
            // client answers.
            consumed.add(params.getPurchaseToken());
            play.consumeAsync(params, listener);
        }
    }

    @Test
    public void buyingDiamondsWithGooglePlayCreditsThePackOnlyOncePaid() throws Exception {
        JSONObject user = account("Play Buyer", 10, 0);
        Deposite wallet = openWallet(home(user));
        View pack = firstRow(wallet.findViewById(R.id.recyclerViewOffers));
        assertEquals("100", ((TextView) pack.findViewById(R.id.txtDiamond)).getText().toString());
        assertEquals("$0.99", ((TextView) pack.findViewById(R.id.txtPrice)).getText().toString());
        Ui.tap(pack);
        // The flow does not complete here; the server balance must stay at 10 diamonds.
        awaitToast("Google Play: the payment was not completed");
        assertEquals(10, onServer(user).getInt("diamonds"));

        GooglePayFragment pay = null;
        // Takes the GooglePayFragment among the wallet's fragments, the last one listed if there
        // are several.
        for (Fragment f : wallet.getSupportFragmentManager().getFragments()) if (f instanceof GooglePayFragment) pay = (GooglePayFragment) f;
        Field client = GooglePayFragment.class.getDeclaredField("billingClient");
        client.setAccessible(true);
        ConsumeRecorder play = new ConsumeRecorder((BillingClient) client.get(pay));
        // Swapped in before delivery, so the consume that follows the credit is recorded.
        client.set(pay, play);
        // The purchase token in this JSON is what the recorder must log exactly once.
        Purchase paid = new Purchase("{\"productId\":\"diamonds_100\",\"purchaseToken\":\"play-token-1\",\"purchaseState\":1}", "signed");
        deliver(pay, paid);
        // Waits for one consume and 110 local diamonds: 10 at the start plus the pack's 100.
        StubServer.await(() -> play.consumed.size() == 1 && UserDataSaver.getDiamonds(wallet) == 110);
        assertEquals(110, onServer(user).getInt("diamonds"));
        // Play hands the same purchase again (e.g. on the next start): it is not credited twice
        deliver(pay, paid);
        // The pause gives any second credit or consume time to reach the server before both are
        // checked.
        Thread.sleep(500);
        StubServer.await(() -> true);
        assertEquals(110, onServer(user).getInt("diamonds"));
        // One token across both deliveries means the repeat was not consumed again.
        assertEquals(Collections.singletonList("play-token-1"), play.consumed);
    }

    @Test
    public void anOfficialSellerIsListedAndOpensAChatWithThatSeller() throws Exception {
        JSONObject seller = StubServer.signedIn("Official Sam");
        // Makes the account an official seller with a balance and phone before the buyer's wallet
        // opens.
        StubServer.post("/admin/coin_seller", "uid", seller.getString("uid"), "balance", "9000", "mobile", "+15550100");
        Deposite wallet = openWallet(home(account("Seller Seeker", 0, 0)));
        // The diamond tab layout's second tab holds the seller list.
        tab(wallet, R.id.tabLayout_daimond, 1);
        View row = row(wallet.findViewById(R.id.rvSellers), R.id.tvName, "Official Sam");
        assertEquals("UID: " + seller.getString("uid"), ((TextView) row.findViewById(R.id.tvUid)).getText().toString());
        Ui.tap(row);
        Intent chat = SignInJobsTest.awaitStarted(wallet, ChatInbox.class);
        // The chat screen gets the seller's uid as its uid extra.
        assertEquals(seller.getString("uid"), chat.getStringExtra("uid"));
    }

    private static Deposite beansTab(Deposite wallet) throws Exception {
        tab(wallet, R.id.tabLayout, 1);
        // The bean view can exist before its tab is visible, so isShown is awaited too.
        StubServer.await(() -> wallet.findViewById(R.id.rcoin) != null && wallet.findViewById(R.id.rcoin).isShown());
        return wallet;
    }

    private static void exchange(Deposite wallet, String beans) throws Exception {
        Ui.tap(wallet.findViewById(R.id.exchange));
        // The amount dialog opens first; dialog() returns the newest showing dialog each time.
        Dialog input = dialog();
        Ui.type(input.findViewById(R.id.etAmount), beans);
        Ui.tap(input.findViewById(R.id.btnConfirm));
        // A second confirming AlertDialog follows, and its positive button sends the exchange.
        AlertDialog confirm = (AlertDialog) dialog();
        Ui.tap(confirm.getButton(AlertDialog.BUTTON_POSITIVE));
    }

    @Test
    public void beansAreExchangedForDiamondsOnTheServer() throws Exception {
        JSONObject user = account("Bean Changer", 20, 32000);
        Deposite wallet = beansTab(openWallet(home(user)));
        exchange(wallet, "5000");
        awaitToast("Exchange Success ✅");
        JSONObject now = onServer(user);
        // 32000 minus the 5000 exchanged leaves 27000 beans.
        assertEquals(27000, now.getInt("rcoins"));
        // Diamonds go from 20 to 70, so 5000 beans bought 50 diamonds.
        assertEquals(70, now.getInt("diamonds"));
    }

    @Test
    public void beansGoToASearchedUserAfterTheConfirmDialogAndTheHistoryListsThem() throws Exception {
        JSONObject friend = account("Bean Friend", 0, 5);
        JSONObject user = account("Bean Giver", 0, 20000);
        Deposite wallet = beansTab(openWallet(home(user)));
        Ui.tap(wallet.findViewById(R.id.transferBeens));
        TransferBeens transfer = next(wallet, TransferBeens.class);
        // The search is typed in lower case, while the row is matched by its exact display name.
        Ui.type(transfer.findViewById(R.id.userid), "bean friend");
        Ui.tap(transfer.findViewById(R.id.Search));
        View found = row(transfer.findViewById(R.id.recicelVIew), R.id.userName, "Bean Friend");
        Ui.tap(found);
        Ui.type(transfer.findViewById(R.id.beens_amount), "1500");
        Ui.tap(transfer.findViewById(R.id.Transfer_now));
        Dialog confirm = dialog();
        assertEquals("Transfer 1500 beans?\nThis action cannot be undone.", ((TextView) confirm.findViewById(R.id.tvMessage)).getText().toString());
        Ui.tap(confirm.findViewById(R.id.btnConfirm));
        // The transfer screen's bean label drops from 20000 to 18500 once the server accepts.
        StubServer.await(() -> "18500".equals(((TextView) transfer.findViewById(R.id.incomebeans)).getText().toString()));
        assertEquals(18500, onServer(user).getInt("rcoins"));
        // The friend's 5 beans become 1505.
        assertEquals(1505, onServer(friend).getInt("rcoins"));

        Ui.tap(wallet.findViewById(R.id.transferHistory));
        BeansTransferHistory history = next(wallet, BeansTransferHistory.class);
        View row = firstRow(history.findViewById(R.id.recyclerView));
        assertEquals("Bean Friend", ((TextView) row.findViewById(R.id.hosterName)).getText().toString());
        // The history shows the outgoing amount grouped and led by a Unicode minus sign, not a
        // hyphen.
        assertEquals("−1,500", ((TextView) row.findViewById(R.id.amount)).getText().toString());
    }

    /** Taps a choice in the open spinner's drop-down (the window on top); a list reports the tap after the pressed state shows. */
    static void pick(int position) throws Exception {
        // The drop-down is its own window; the last registered root is taken as the topmost, and
        // its first ListView holds the choices.
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        String[] names = windows.getViewRootNames();
        Ui.tap(find(windows.getRootView(names[names.length - 1]), ListView.class).getChildAt(position));
        // Idling past the pressed-state duration plus 10 ms lets the list deliver the click it
        // posts after showing the press.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getPressedStateDuration() + 10));
    }

    /**
     * Depth-first over the tree, root included, returning the first view of the type in child
     * order, or null when none matches.
     */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void aWithdrawalToAPickedResellerIsRejectedByThatSellerAndTheBeansComeBack() throws Exception {
        JSONObject seller = StubServer.signedIn("Reseller Rita");
        StubServer.post("/admin/coin_seller", "uid", seller.getString("uid"), "balance", "100", "mobile", "+15550111");
        JSONObject user = account("Withdraw Will", 0, 3000);
        Deposite wallet = beansTab(openWallet(home(user)));
        Ui.tap(wallet.findViewById(R.id.requestWithdrawal));
        WithdrawalActivity withdraw = next(wallet, WithdrawalActivity.class);
        // 3000 beans show grouped as 3,000 once the balance loads.
        StubServer.await(() -> "3,000".equals(((TextView) withdraw.findViewById(R.id.withdrawBalance)).getText().toString()));
        Ui.tap(withdraw.findViewById(R.id.withdrawPaymentMethod));
        // Item 1 of the payment-method spinner is followed by the seller picker dialog.
        pick(1);
        Dialog picker = dialog();
        View sellerRow = row(picker.findViewById(R.id.rvSellerPicker), R.id.sellerName, "Reseller Rita");
        Ui.tap(sellerRow.findViewById(R.id.btnSelect));
        assertEquals("Reseller Rita (UID: " + seller.getString("uid") + ")", ((TextView) withdraw.findViewById(R.id.tvSelectedSeller)).getText().toString());
        Ui.type(withdraw.findViewById(R.id.withdrawAmount), "20");
        // 20 requested at ten beans each takes 200 beans, so the server holds 2800 afterwards.
        Ui.tap(withdraw.findViewById(R.id.submitWithdrawal));
        awaitToast("Withdrawal request submitted");
        assertTrue(withdraw.isFinishing());
        assertEquals(2800, onServer(user).getInt("rcoins"));

        // The device switches to the seller's session, so the wallet shows that seller's
        // withdrawal management entry.
        signInAgain(seller);
        Deposite sellerWallet = beansTab(openWallet(home(seller)));
        Ui.tap(sellerWallet.findViewById(R.id.manageWithdrawals));
        WithdrawalAdminActivity admin = next(sellerWallet, WithdrawalAdminActivity.class);
        View request = firstRow(admin.findViewById(R.id.withdrawalList));
        assertEquals("Withdraw Will", ((TextView) request.findViewById(R.id.requestName)).getText().toString());
        // The details line joins the method and the seller's phone with a bullet and two spaces on
        // each side.
        assertEquals("Coin Reseller  •  +15550111", ((TextView) request.findViewById(R.id.requestDetails)).getText().toString());
        Ui.tap(request);
        AlertDialog update = (AlertDialog) dialog();
        // The status spinner and the id field are found by type inside the dialog's decor view.
        Spinner status = find(update.getWindow().getDecorView(), Spinner.class);
        Ui.tap(status);
        pick(1);
        Ui.tap(update.getButton(AlertDialog.BUTTON_POSITIVE));
        // Status 1 needs a transaction id; without one the button leaves the dialog open and marks
        // its field.
        assertEquals("Transaction ID is required", find(update.getWindow().getDecorView(), EditText.class).getError().toString());
        assertTrue(update.isShowing());
        Ui.tap(status);
        // Status 2 rejects without needing an id, and the handled request leaves the list.
        pick(2);
        Ui.tap(update.getButton(AlertDialog.BUTTON_POSITIVE));
        awaitToast("Request #1 is now rejected");
        StubServer.await(() -> admin.findViewById(R.id.emptyWithdrawals).isShown());

        signInAgain(user);
        Deposite back = beansTab(openWallet(home(user)));
        // Rejection returns the 200 beans, bringing the user back to 3000.
        assertEquals("3000", ((TextView) back.findViewById(R.id.rcoin)).getText().toString());
    }

    @Test
    public void anExchangeIsCheckedAgainstTheBeansShownAndRefusedWithTheServersMessageWhenTheServerHasFewer() throws Exception {
        JSONObject friend = account("Other Device Friend", 0, 0);
        JSONObject user = account("Two Phones", 0, 32000);
        Deposite wallet = beansTab(openWallet(home(user)));
        // An ordinary account does not see the manage-withdrawals entry.
        assertFalse(wallet.findViewById(R.id.manageWithdrawals).isShown());
        // beans leave from the user's other phone while this screen shows 32,000
        StubServer.post("transfer_beens", "sender_uid", user.getString("uid"), "receiver_uid", friend.getString("uid"), "amount", "31000",
                "token", user.getString("token"));
        Ui.tap(wallet.findViewById(R.id.exchange));
        Dialog input = dialog();
        Ui.type(input.findViewById(R.id.etAmount), "40000");
        // 40000 exceeds the shown 32000, so the dialog refuses locally and disables confirm.
        assertEquals("Not enough beans ❌", ((TextView) input.findViewById(R.id.tvResult)).getText().toString());
        assertFalse(input.findViewById(R.id.btnConfirm).isEnabled());
        input.findViewById(R.id.btnCancel).performClick();
        exchange(wallet, "5000");
        // 5000 passes the local check against 32000, but the server holds only 1000 and refuses;
        // its message reaches the toast, and neither balance changes.
        awaitToast("Failed: Not enough beans: you have 1000");
        assertEquals(1000, onServer(user).getInt("rcoins"));
        assertEquals(0, onServer(user).getInt("diamonds"));
    }

    @Test
    public void aBeanTransferNeedsEnoughBeansAndAChosenUser() throws Exception {
        JSONObject user = account("Careful Sender", 0, 700);
        Deposite wallet = beansTab(openWallet(home(user)));
        Ui.tap(wallet.findViewById(R.id.transferBeens));
        TransferBeens transfer = next(wallet, TransferBeens.class);
        Ui.type(transfer.findViewById(R.id.beens_amount), "701");
        Ui.tap(transfer.findViewById(R.id.Transfer_now));
        // 701 is one more than the 700 held, so the transfer is refused before any confirm dialog.
        awaitToast("Not enough balance!");
        Ui.type(transfer.findViewById(R.id.beens_amount), "700");
        Ui.tap(transfer.findViewById(R.id.Transfer_now));
        Ui.tap(dialog().findViewById(R.id.btnConfirm));
        // 700 passes the balance check, but confirming without a chosen user is refused, and
        // nothing leaves the server.
        awaitToast("Please select user");
        assertEquals(700, onServer(user).getInt("rcoins"));
    }

    @Test
    public void aBankWithdrawalNeedsEnoughBeansAndEveryBankField() throws Exception {
        JSONObject user = account("Bank Bea", 0, 500);
        Deposite wallet = beansTab(openWallet(home(user)));
        Ui.tap(wallet.findViewById(R.id.requestWithdrawal));
        WithdrawalActivity withdraw = next(wallet, WithdrawalActivity.class);
        EditText amount = withdraw.findViewById(R.id.withdrawAmount);
        Ui.type(amount, "51");
        // Each unit costs ten beans: 51 shows 510, which exceeds the 500 held.
        assertEquals("510 will be deducted", ((TextView) withdraw.findViewById(R.id.withdrawConversion)).getText().toString());
        Ui.tap(withdraw.findViewById(R.id.submitWithdrawal));
        assertEquals("Insufficient coin balance", amount.getError().toString());
        Ui.type(amount, "50");
        Ui.type(withdraw.findViewById(R.id.withdrawBankName), "First Bank");
        Ui.tap(withdraw.findViewById(R.id.submitWithdrawal));
        EditText number = withdraw.findViewById(R.id.withdrawAccountNumber);
        // Fields are checked in turn, amount then bank name then account number, so each fix
        // reveals the next error.
        assertEquals("Enter account number", number.getError().toString());
        Ui.type(number, "12345678");
        Ui.type(withdraw.findViewById(R.id.withdrawRoutingNumber), "021000021");
        Ui.tap(withdraw.findViewById(R.id.submitWithdrawal));
        awaitToast("Withdrawal request submitted");
        // 50 units take all 500 beans.
        assertEquals(0, onServer(user).getInt("rcoins"));
    }
}
