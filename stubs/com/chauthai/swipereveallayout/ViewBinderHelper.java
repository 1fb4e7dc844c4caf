// Working replacement for SwipeRevealLayout: remembers which list rows are swiped open, by id, as rows are reused.
package com.chauthai.swipereveallayout;

import java.util.HashSet;
import java.util.Set;

public class ViewBinderHelper {
    private final Set<String> openIds = new HashSet<>();

    public void bind(SwipeRevealLayout layout, final String id) {
        layout.setOnStateChange(null);
        layout.setOpened(openIds.contains(id));
        layout.setOnStateChange(new SwipeRevealLayout.OnStateChange() {
            @Override
            public void onChange(boolean open) {
                if (open) {
                    openIds.add(id);
                } else {
                    openIds.remove(id);
                }
            }
        });
    }
}
