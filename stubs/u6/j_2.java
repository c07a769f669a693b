// Stand-in for Firestore's local write result, under its short name: the batch id and the documents.
package u6;

public final class j_2 {
    public final int batchId;
    public final o6.c_2<v6.e_2, v6.c_2> documents;

    public j_2(int batchId, o6.c_2<v6.e_2, v6.c_2> documents) {
        this.batchId = batchId;
        this.documents = documents;
    }
}
