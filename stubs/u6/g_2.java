// Stand-in for Firestore's mutation queue, under a short name: k adds a batch with the next id.
package u6;

import java.util.ArrayList;
import java.util.List;

public final class g_2 {
    public final List<w6.f_2> batches = new ArrayList<>();
    private int nextBatchId = 1;

    public w6.f_2 k(f6.g_2 localWriteTime, List<w6.e_2> baseMutations, List<w6.e_2> mutations) {
        w6.f_2 batch = new w6.f_2(nextBatchId++, baseMutations, mutations);
        batches.add(batch);
        return batch;
    }
}
