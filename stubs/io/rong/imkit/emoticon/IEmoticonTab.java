// Stand-in for RongCloud IM kit: an emoticon tab.
package io.rong.imkit.emoticon;

public interface IEmoticonTab {
}
