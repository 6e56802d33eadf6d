/*
 * Checks that DescendingGainComparator sorts Candidates highest gain first.
 */
package app.layout;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import org.junit.jupiter.api.Test;

class DescendingGainComparatorTest {
    @Test
    void sortsHighestGainFirst() {
        // The two gains of 3 check that equal gains sort together at the front, ahead of 2 and
        // then 1.
        double[] gains = {1, 3, 2, 3};
        Candidate[] cs = new Candidate[gains.length];
        for (int i = 0; i < gains.length; i++) {
            cs[i] = new Candidate();
            cs[i].gain = gains[i];
        }
        Arrays.sort(cs, new DescendingGainComparator(new Owner()));
        // Only the gains are compared, so the expected order is 3, 3, 2, 1, and the order of the
        // two equal entries cannot be seen here.
        for (int i = 0; i < cs.length; i++)
            assertEquals(new double[] {3, 3, 2, 1}[i], cs[i].gain);
    }
}
