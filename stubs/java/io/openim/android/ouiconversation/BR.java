// Stand-in for the data-binding variable ids class (io.openim.android.ouiconversation.BR) that the
// data-binding compiler generates in a normal build of the IM conversation module; there is no such
// compiler step here. _all means "every property", ChatVM is the chat layouts' only variable.
package io.openim.android.ouiconversation;

public class BR {
    public static final int _all = 0;
    public static final int ChatVM = 1;
}
