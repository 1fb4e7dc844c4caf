// Stand-in for RongCloud IM kit: a contact row of the user-manage screens.
package io.rong.imkit.model;

public class ContactModel {
}
