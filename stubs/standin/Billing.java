/*
 * Answers each purchase at once, on the caller's thread; the answer stays until answerPaid is
 * called again.
 */
package standin;

import java.util.ArrayList;

/**
 * Stand-in for the app-store billing service (no store runs here). It keeps, in memory, the
 * product codes the game asked to buy and answers each purchase UNPAID; only a test's own call,
 * answerPaid(true), makes it answer PAID.
 */
public final class Billing {
	public static final int UNPAID = 0;
	public static final int PAID = 1;

	/** The product codes of the purchases the game started, in order. */
	public static final ArrayList<String> orders = new ArrayList<String>();

	private static int answer = UNPAID;

	/** The answer to a purchase. */
	public interface Callback {
		void onResult(String code, int result);
	}

	/** For tests only: whether the purchases that follow are paid. */
	public static void answerPaid(boolean paid) {
		answer = paid ? PAID : UNPAID;
	}

	/**
	 * Starts the purchase of a product and answers it through the callback.
	 */
	public static void purchase(String code, Callback callback) {
		orders.add(code);
		callback.onResult(code, answer);
	}
}
