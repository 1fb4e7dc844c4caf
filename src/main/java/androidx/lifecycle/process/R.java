package androidx.lifecycle.process;

public final class R
{
    public static final class id
    {
        public static final int view_tree_lifecycle_owner = 0x7f0a11b5;
    }
}
