/*
 * Robolectric tests that drive the coin-seller panel against the stub server, which is started
 * before every test. Each test creates accounts on the server and grants the seller a balance
 * through an admin endpoint. It then opens the panel from the profile and goes through PIN entry
 * and the transfer screen, checking both the views and the seller's record on the server. The
 * three helpers work in that order: pinDialog waits for the PIN dialog, enterPin fills and submits
 * it, and seller reads the stored record back.
 */
package com.zalderio.live.diamondsaler;

import static com.zalderio.live.Deposit.WalletJobsTest.account;
import static com.zalderio.live.Deposit.WalletJobsTest.awaitToast;
import static com.zalderio.live.Deposit.WalletJobsTest.firstRow;
import static com.zalderio.live.Deposit.WalletJobsTest.fromProfile;
import static com.zalderio.live.Deposit.WalletJobsTest.home;
import static com.zalderio.live.Deposit.WalletJobsTest.next;
import static com.zalderio.live.Deposit.WalletJobsTest.onServer;
import static com.zalderio.live.Deposit.WalletJobsTest.row;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.zalderio.live.R;
import com.zalderio.live.StubServer;
import com.zalderio.live.Ui;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The coin-seller panel from the profile: balance and history, the PIN, and diamonds sent to a user. */
@RunWith(RobolectricTestRunner.class)
public class CoinSellerJobsTest {

    /**
     * Runs before every test method, so each test has a running stub server to post to and read
     * from.
     */
    @Before
    public void server() throws Exception {
        StubServer.start();
    }

    /**
     * Waits until the latest dialog is showing and contains the first PIN field, so an earlier
     * dialog without PIN fields is never returned.
     */
    private static Dialog pinDialog() throws Exception {
        StubServer.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.pin1) != null);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Precondition: pin has at least four characters, and character i goes into field i, so "2580"
     * puts "2" in pin1 and "0" in pin4. A shorter string throws StringIndexOutOfBoundsException
     * before the submit tap.
     */
    private static void enterPin(Dialog dialog, String pin) {
        int[] fields = {R.id.pin1, R.id.pin2, R.id.pin3, R.id.pin4};
        for (int i = 0; i < 4; i++) Ui.type((EditText) dialog.findViewById(fields[i]), pin.substring(i, i + 1));
        Ui.tap(dialog.findViewById(R.id.singInLayout));
    }

    /**
     * Fetches the user's coin-seller record by uid and returns its "seller" object, whose PIN and
     * balance the tests compare as strings.
     */
    private static JSONObject seller(JSONObject user) throws Exception {
        return StubServer.post("GetCoinSellerWithUser", "uid", user.getString("uid")).getJSONObject("seller");
    }

    @Test
    public void aSellerSetsAPinAndSendsDiamondsToASearchedUserOnlyWithThatPin() throws Exception {
        JSONObject buyer = account("Diamond Dora", 0, 0);
        JSONObject sid = StubServer.signedIn("Seller Sid");
        // The seller starts with 5000 and no PIN, so opening the panel shows the set-PIN dialog
        // first.
        StubServer.post("/admin/coin_seller", "uid", sid.getString("uid"), "balance", "5000", "mobile", "+15550122");
        DiamondSaler panel = fromProfile(home(sid), R.id.gotoCoinSellerPanel, DiamondSaler.class);
        // With no PIN stored yet, this first entry sets the PIN instead of checking it.
        enterPin(pinDialog(), "2580");
        awaitToast("PIN set successfully");
        assertEquals("2580", seller(sid).getString("pinNo"));
        Ui.tap(panel.findViewById(R.id.idtransctionHistror));
        // Waits until the panel's salerPin field holds the new PIN before reading the name and
        // balance views.
        StubServer.await(() -> "2580".equals(panel.salerPin));
        assertEquals("Seller Sid", ((TextView) panel.findViewById(R.id.coinsllerName)).getText().toString());
        assertEquals("5000", ((TextView) panel.findViewById(R.id.coinsllerBalance)).getText().toString());

        Ui.tap(panel.findViewById(R.id.coinTransfer));
        TransferBallance transfer = next(panel, TransferBallance.class);
        assertEquals("5000 Diamonds", ((TextView) transfer.findViewById(R.id.daimondBalance)).getText().toString());
        Ui.type(transfer.findViewById(R.id.search_edit), "dora");
        Ui.tap(transfer.findViewById(R.id.sarchButtons));
        Ui.tap(row(transfer.findViewById(R.id.recicelVIew), R.id.userName, "Diamond Dora"));
        Ui.type(transfer.findViewById(R.id.senderAmount), "300");
        Ui.tap(transfer.findViewById(R.id.transferNumber));
        Dialog pin = pinDialog();
        // A wrong PIN must leave the server balance untouched, and the test then types again into
        // the same dialog instance.
        enterPin(pin, "1111");
        awaitToast("Incorrect PIN, try again");
        assertEquals("5000", seller(sid).getString("balance"));
        enterPin(pin, "2580");
        // 5000 - 300 = 4700; the toast prints the new balance as "4700.0", while the server record
        // stores "4700".
        awaitToast("✅ 300 diamonds sent to Diamond Dora\nNew Balance: 4700.0");
        assertEquals("4700", seller(sid).getString("balance"));
        assertEquals(300, onServer(buyer).getInt("diamonds"));

        // After the transfer, the transfer screen starts a new panel, whose history list puts the
        // receiver in its first row.
        DiamondSaler again = next(transfer, DiamondSaler.class);
        StubServer.await(() -> "4700".equals(((TextView) again.findViewById(R.id.coinsllerBalance)).getText().toString()));
        assertEquals("Diamond Dora", ((TextView) firstRow(again.findViewById(R.id.recyclerView)).findViewById(R.id.hosterName)).getText().toString());
    }

    @Test
    public void aNewSearchClearsTheReceiverChosenFromTheSearchBefore() throws Exception {
        JSONObject olga = account("Opal Olga", 0, 0);
        account("Ruby Rex", 0, 0);
        JSONObject sid = StubServer.signedIn("Seller Sid");
        StubServer.post("/admin/coin_seller", "uid", sid.getString("uid"), "balance", "5000", "mobile", "+15550122");
        // The PIN is stored straight on the server here, so the panel opens without the set-PIN
        // dialog.
        StubServer.post("updatePin", "uid", sid.getString("uid"), "pinNo", "2580");
        DiamondSaler panel = fromProfile(home(sid), R.id.gotoCoinSellerPanel, DiamondSaler.class);
        StubServer.await(() -> "2580".equals(panel.salerPin));
        Ui.tap(panel.findViewById(R.id.coinTransfer));
        TransferBallance transfer = next(panel, TransferBallance.class);
        Ui.type(transfer.findViewById(R.id.search_edit), "olga");
        Ui.tap(transfer.findViewById(R.id.sarchButtons));
        Ui.tap(row(transfer.findViewById(R.id.recicelVIew), R.id.userName, "Opal Olga"));

        Ui.type(transfer.findViewById(R.id.search_edit), "rex");
        Ui.tap(transfer.findViewById(R.id.sarchButtons));
        // Only checks that the second search lists this user; no row is tapped, so no receiver is
        // chosen from these results.
        row(transfer.findViewById(R.id.recicelVIew), R.id.userName, "Ruby Rex");
        Ui.type(transfer.findViewById(R.id.senderAmount), "300");
        Ui.tap(transfer.findViewById(R.id.transferNumber));
        // no receiver is chosen among Rex's results, so nothing goes to Olga from the search before
        assertEquals("Search and select a receiver first", ShadowToast.getTextOfLatestToast());
        // The user picked in the first search still has 0 diamonds on the server.
        assertEquals(0, onServer(olga).getInt("diamonds"));
    }
}
