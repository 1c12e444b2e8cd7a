/*
 * Chooses "a" or "b" for each call so that a round of calls is split between two counts. The
 * caller passes the current counters, the split, a priority, the variant and the reset flag.
 * Progress and any new split are written back through Neev_Infotech_PreferenceManager.
 */
package nordavio;

import android.content.Context;

public class Neev_Infotech_ParamCounter {

    public Neev_Infotech_ParamCounter(Context cxt) {
        aContext = cxt;
    }

    static Context aContext;
    static int loop = 0;

    public static String counterCal(int count1, int count2, int pm1, int pm2, int pr, int variant, boolean vreset) {
        String aorb = "a";
        int i1 = 0, i2 = 0;
        int index = 0;

        // With pr == 0 the pm1 share is served first and labelled "a". Otherwise the pm2 share
        // comes first and the labels swap.
        if (pr == 0) {
            i1 = pm1;
            i2 = pm2;
            index = 0;
        } else {
            i1 = pm2;
            i2 = pm1;
            index = 1;
        }

        // Round length comes from the stored fixed params, not from pm1 + pm2.
        int cnt = Neev_Infotech_PreferenceManager.getFixParam1() + Neev_Infotech_PreferenceManager.getFixParam2();

        // Fills the first share, then the second. For example, pm1 = 2, pm2 = 1, pr = 0 over three
        // calls returns a, a, b. If both shares are full, neither branch runs and "a" is returned.
        if (count1 < i1) {
            if (index == 0) {
                aorb = "a";
            } else {
                aorb = "b";
            }
            count1 = count1 + 1;
            Neev_Infotech_PreferenceManager.setVarV1(count1);

        } else if (count2 < i2) {
            if (index == 0) {
                aorb = "b";
            } else {
                aorb = "a";
            }
            count2 = count2 + 1;
            Neev_Infotech_PreferenceManager.setVarV2(count2);
        }
        if ((count1 + count2) == cnt) {    // all calls of the current round are used up
            if (vreset) {
                // Moves variant from i1 to i2. For example, 2/1 with variant 1 becomes 1/2. If i1
                // would drop below zero, the shift is undone and vreset is switched off.
                i1 = i1 - variant;    // when variant 0 then parameter remain same
                i2 = i2 + variant;

                if (i1 < 0) {
                    Neev_Infotech_PreferenceManager.setVReset(false);
                    i1 = i1 + variant;
                    i2 = i2 - variant;
                }

            } else {
                count1 = 0;
                count2 = 0;

                Neev_Infotech_PreferenceManager.setVarParam1(i1);
                Neev_Infotech_PreferenceManager.setVarParam2(i2);
                Neev_Infotech_PreferenceManager.setVarV1(count1);
                Neev_Infotech_PreferenceManager.setVarV2(count2);
            }

            // Starts a new round with zeroed counters and the possibly shifted split. For example,
            // 1/2 with variant 1 becomes 0/3, and the next round then keeps 0/3 and clears vreset.
            count1 = 0;
            count2 = 0;

            Neev_Infotech_PreferenceManager.setVarParam1(i1);
            Neev_Infotech_PreferenceManager.setVarParam2(i2);
            Neev_Infotech_PreferenceManager.setVarV1(count1);
            Neev_Infotech_PreferenceManager.setVarV2(count2);
        }

        return aorb;
    }
}
