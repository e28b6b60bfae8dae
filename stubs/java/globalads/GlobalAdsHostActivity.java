// Stand-in for the global ads SDK's host page: the plain activity in which the SDK shows what the app
// registered with GlobalAdsRegistry, either the lock-screen fragment or a hybrid popup card (a tap on
// the card shows the popup's expanded view). It shows no ad.
package globalads;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.ads.hybrid.HybridPopup;

public class GlobalAdsHostActivity extends AppCompatActivity {
    static final String EXTRA_FRAGMENT = "fragment";
    static final String EXTRA_ARGS = "args";
    static final String EXTRA_TAG = "tag";
    static final String EXTRA_POPUP = "popup";

    private FrameLayout container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentView(container);
        String fragment = getIntent().getStringExtra(EXTRA_FRAGMENT);
        String popup = getIntent().getStringExtra(EXTRA_POPUP);
        if (fragment != null) {
            if (Build.VERSION.SDK_INT >= 27) setShowWhenLocked(true);
            if (savedInstanceState == null) {
                Fragment page = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), fragment);
                page.setArguments(getIntent().getBundleExtra(EXTRA_ARGS));
                getSupportFragmentManager().beginTransaction()
                    .add(container.getId(), page, getIntent().getStringExtra(EXTRA_TAG)).commitNow();
            }
        } else if (popup != null) {
            try {
                HybridPopup card = (HybridPopup) Class.forName(popup).getDeclaredConstructor().newInstance();
                View collapsed = card.onCreateView(this);
                collapsed.setOnClickListener(v -> {
                    View expanded = card.onCreateExpandedView(this);
                    if (expanded != null) {
                        container.removeAllViews();
                        container.addView(expanded);
                    }
                });
                container.addView(collapsed);
            } catch (ReflectiveOperationException e) {
                finish();
            }
        } else {
            finish();
        }
    }

    /** The popup card or lock-screen view now shown. */
    public View getShownView() {
        return container.getChildAt(0);
    }
}
