// Stand-in for the global ads SDK lock-screen fragment provider: loads no ad; describes which fragment a lock screen would show.
package globalads;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

public interface FragmentTab {
    FragmentTabBuilder create(Context context, boolean enableRc, int screenLockerType);

    final class FragmentTabBuilder {
        public Bundle specArgs;
        public Class<? extends Fragment> specClass;
        public String tag;
    }
}
