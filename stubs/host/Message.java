// Stand-in for the chat app's message and message-part classes. The field and method names are the
// labels that the module's hidden names give under the XorDecoder stand-in (see README).
package host;

import java.util.ArrayList;
import java.util.Arrays;

public class Message {
    /** The message's parts, read under two names. */
    public ArrayList<Object> _1e80_;
    public ArrayList<Object> _4f18_;
    /** The message's text, read under two names. */
    public String _0ebc_;
    public String _f995_;
    /** Two fields that the module edits, then has the message refresh. */
    public String _3c03_;
    public String _b4ae_;
    public int refreshes;

    public Message(Object... parts) {
        _1e80_ = _4f18_ = new ArrayList<>(Arrays.asList(parts));
        StringBuilder text = new StringBuilder();
        for (Object part : parts) {
            if (part instanceof Part__) {
                text.append(((Part__) part)._79ee_);
            }
        }
        _0ebc_ = _f995_ = text.toString();
    }

    /** Refreshes the message after its fields changed. */
    public void __() {
        refreshes++;
    }

    /** A text dump of the message. */
    public String __(int depth) {
        return "Message text=" + _0ebc_ + " parts=" + _4f18_.size() + " depth=" + depth;
    }

    /** A part of a message: its text and the link that it holds, if any. */
    public static class Part__ {
        public final String _79ee_;
        public final String _2560_;

        public Part__(String text, String link) {
            _79ee_ = text;
            _2560_ = link;
        }
    }
}
