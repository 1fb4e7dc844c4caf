// Stand-in for RongCloud IM SDK: a group's details.
package io.rong.imlib.model;

public class GroupInfo {
}
