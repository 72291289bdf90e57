package app.group.dialog;

/**
 * A member listed by the inactive-member dialog: the uin and the line shown for it.
 */
public final class MemberItem {
    public String uin;
    public String text;
}
