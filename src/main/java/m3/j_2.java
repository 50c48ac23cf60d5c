package m3;

// The uploader: c holds the events, e the dropped-event counts; both are the one store.
public final class j_2 extends scheduling.UploadTask {
    public final Object c;
    public final Object e;

    public j_2(n3.f_2 store) {
        super(store);
        this.c = store;
        this.e = store;
    }
}
