/*
 * Runs an animated four-step acceleration screen and then hands off to the result page. initView
 * reads the grade extra, observes the view model's step count and slides the content panel up from
 * below the screen. Once the slide ends, it starts the loading animation and the view model's
 * tasks. Counts 1 to 5 move a spinning icon down the four task rows, and 5 marks the device as
 * accelerated, opens RuYiResultActivity with the grade and finishes. onDestroy resets the icons
 * and stops both animations.
 */
package com.syrelio.server.ctslink.function.hardwareacc;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.main.core.module.databinding.HardwareAccBinding;
import app.main.core.module.function.hardwareacc.HardwareAccManager;
import app.main.core.module.function.hardwareacc.HardwareAccResult;
import app.main.core.module.utils.ext.LottieHelper;
import app.sdk.stats.EventReporter;

import com.airbnb.lottie.LottieAnimationView;
import com.zenralix.matrix.SystemInfo;
import com.syrelio.server.ctslink.R;
import com.syrelio.server.ctslink.common.base.RuYiBaseTaskRunActivity;
import com.syrelio.server.ctslink.function.complete.RuYiResultActivity;
import com.syrelio.server.ctslink.utils.AdsPageName;
import com.syrelio.server.ctslink.utils.ReportKeyEventUtils;

public final class RuYiHardwareAccActivity extends RuYiBaseTaskRunActivity<HardwareAccViewModel, HardwareAccBinding> {

    public static final class HardwareAccLauncher {
        public HardwareAccLauncher() {
        }

        public static void startDefault$default(HardwareAccLauncher hardwareAccLauncher, Context context, int grade, int mask, Object marker) {
            // Bit 2 of mask means no grade was passed, so the current grade from
            // HardwareAccManager is used instead; marker is not read.
            if ((mask & 2) != 0) {
                grade = HardwareAccManager.INSTANCE.getCurrentGrade();
            }
            hardwareAccLauncher.start(context, grade);
        }

        public final void start(Context context, int grade) {
            Intent intent = new Intent(context, RuYiHardwareAccActivity.class);
            // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not
            // an activity, such as a service or the application.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            intent.putExtra("grade", grade);
            context.startActivity(intent);
        }
    }

    public static final HardwareAccLauncher launcher = new HardwareAccLauncher();
    /**
     * Set in initView and cancelled in onDestroy.
     */
    public ValueAnimator animator;
    public int grade;
    /**
     * Turns 0 to 359 degrees around the view's own center (pivot type 1 with 0.5f on both axes),
     * and one instance is shared by every task icon.
     */
    public final RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 359.0f, 1, 0.5f, 1, 0.5f);

    public RuYiHardwareAccActivity() {
        // A repeat count of -1 spins forever at constant speed, 500 ms a turn, until resetTaskIcon
        // calls clearAnimation.
        this.rotateAnimation.setRepeatCount(-1);
        this.rotateAnimation.setDuration(500L);
        this.rotateAnimation.setInterpolator(new LinearInterpolator());
    }

    // Each step marks the previous task as done and starts spinning the next one
    public static final void onStepChanged(RuYiHardwareAccActivity activity, Integer it) {
        // Step 1 has no earlier icon to reset; null or any value outside 1 to 5 leaves the screen
        // unchanged.
        if (it != null && it.intValue() == 1) {
            ImageView ruyiIvTask1 = ((HardwareAccBinding) activity.getBinding()).ruyiIvTask1;
            activity.showTaskIcon(ruyiIvTask1);
        } else if (it != null && it.intValue() == 2) {
            ImageView ruyiIvTask12 = ((HardwareAccBinding) activity.getBinding()).ruyiIvTask1;
            activity.resetTaskIcon(ruyiIvTask12);
            ImageView ruyiIvTask2 = ((HardwareAccBinding) activity.getBinding()).ruyiIvTask2;
            activity.showTaskIcon(ruyiIvTask2);
        } else if (it != null && it.intValue() == 3) {
            ImageView ruyiIvTask22 = ((HardwareAccBinding) activity.getBinding()).ruyiIvTask2;
            activity.resetTaskIcon(ruyiIvTask22);
            ImageView ruyiIvTask3 = ((HardwareAccBinding) activity.getBinding()).ruyiIvTask3;
            activity.showTaskIcon(ruyiIvTask3);
        } else if (it != null && it.intValue() == 4) {
            ImageView ruyiIvTask32 = ((HardwareAccBinding) activity.getBinding()).ruyiIvTask3;
            activity.resetTaskIcon(ruyiIvTask32);
            ImageView ruyiIvTask42 = ((HardwareAccBinding) activity.getBinding()).ruyiIvTask4;
            activity.showTaskIcon(ruyiIvTask42);
        } else if (it != null && it.intValue() == 5) {
            // Step 5 ends the sequence: the last icon becomes a success mark, the loading
            // animation stops and the result page opens.
            ImageView ruyiIvTask4 = ((HardwareAccBinding) activity.getBinding()).ruyiIvTask4;
            activity.resetTaskIcon(ruyiIvTask4);
            LottieAnimationView ruyiLoadingAnim = ((HardwareAccBinding) activity.getBinding()).ruyiLoadingAnim;
            LottieHelper.stopAnimation(ruyiLoadingAnim);
            activity.openResultPage();
        }
    }

    public static final void onPanelAnimationUpdate(RuYiHardwareAccActivity activity, ValueAnimator animation) {
        Object animatedValue = animation.getAnimatedValue();
        // ofInt delivers boxed Integer values; anything else is skipped.
        Integer it = animatedValue instanceof Integer ? (Integer) animatedValue : null;
        if (it != null) {
            int topMargin = it.intValue();
            ViewGroup.LayoutParams lp = ((HardwareAccBinding) activity.getBinding()).ruyiContentPanel.getLayoutParams();
            // Only ConstraintLayout parameters are changed here; any other type leaves the panel
            // where it is.
            ConstraintLayout.LayoutParams clp = lp instanceof ConstraintLayout.LayoutParams ? (ConstraintLayout.LayoutParams) lp : null;
            if (clp != null) {
                // setLayoutParams after the margin change makes the panel lay out again each
                // frame, moving it from screen height toward 36 dp.
                clp.topMargin = topMargin;
                ((HardwareAccBinding) activity.getBinding()).ruyiContentPanel.setLayoutParams(clp);
            }
        }
    }

    /**
     * Makes the row visible and puts in the loading image before spinning it with the shared
     * rotation.
     */
    public final void showTaskIcon(ImageView imageView) {
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(R.drawable.ruyi_ic_huanyan_loading);
        imageView.startAnimation(this.rotateAnimation);
    }

    public final void resetTaskIcon(ImageView imageView) {
        // clearAnimation stops the endless spin before the success image replaces the loading one.
        imageView.clearAnimation();
        imageView.setImageResource(R.drawable.ruyi_ic_task_success);
    }

    public final void openResultPage() {
        // No hand-off happens once the activity is no longer alive, so a late step 5 opens no
        // result page.
        if (SystemInfo.isActivityAlive(this)) {
            HardwareAccManager.INSTANCE.markAccelerated();
            RuYiResultActivity.launcher.start(this, new HardwareAccResult(this.grade), AdsPageName.AdsPage.ACCELERATE);
            // finish() removes this screen, so going back from the result page does not return to
            // it.
            finish();
        }
    }

    @Override // com.syrelio.server.ctslink.common.base.RuYiBaseTaskRunActivity
    public int getLayoutId() {
        return R.layout.ruyi_activity_hardware_accelerate;
    }

    @Override // com.syrelio.server.ctslink.common.base.RuYiBaseTaskRunActivity
    public Class<HardwareAccViewModel> getViewModelClass() {
        return HardwareAccViewModel.class;
    }

    @Override // com.syrelio.server.ctslink.common.base.RuYiBaseTaskRunActivity
    public void initView() {
        ReportKeyEventUtils.instance.reportKeyEvent("4", this);
        EventReporter.onEvent("event_accelerate_page_show");
        RuYiBaseTaskRunActivity.startTask$default(this, 0L, 1, null);
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra gives grade 0, which is passed unchanged to HardwareAccResult.
            this.grade = intent.getIntExtra("grade", 0);
        }
        ((HardwareAccViewModel) getViewModel()).getCount().observe(this, it -> onStepChanged(this, it));
        // Animates the panel's top margin from the full screen height down to 36 dp over 500 ms,
        // so it slides in from below.
        ValueAnimator ofInt = ValueAnimator.ofInt(SystemInfo.getScreenHeight(this), SystemInfo.dip2pxInt(this, 36));
        this.animator = ofInt;
        ofInt.setDuration(500L);
        ofInt.addUpdateListener(animation -> onPanelAnimationUpdate(this, animation));
        ofInt.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animator) {
                // cancel() in onDestroy also fires onAnimationEnd, so this alive check is what
                // keeps the loading animation and tasks from starting at that point.
                if (SystemInfo.isActivityAlive(RuYiHardwareAccActivity.this)) {
                    ((HardwareAccBinding) RuYiHardwareAccActivity.this.getBinding()).ruyiLoadingAnim.q();
                    ((HardwareAccViewModel) RuYiHardwareAccActivity.this.getViewModel()).startTasks();
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }

            @Override
            public void onAnimationStart(Animator animator) {
            }
        });
        ofInt.start();
    }

    @Override // androidx.appcompat.app.AppCompatActivity, androidx.fragment.app.FragmentActivity
    public void onDestroy() {
        super.onDestroy();
        // All four icons are reset, since any one of them may still be spinning when the screen
        // closes.
        ImageView imageView = ((HardwareAccBinding) getBinding()).ruyiIvTask1;
        resetTaskIcon(imageView);
        ImageView imageView2 = ((HardwareAccBinding) getBinding()).ruyiIvTask2;
        resetTaskIcon(imageView2);
        ImageView imageView3 = ((HardwareAccBinding) getBinding()).ruyiIvTask3;
        resetTaskIcon(imageView3);
        ImageView imageView4 = ((HardwareAccBinding) getBinding()).ruyiIvTask4;
        resetTaskIcon(imageView4);
        ValueAnimator valueAnimator = this.animator;
        valueAnimator.cancel();
        LottieAnimationView lottieAnimationView = ((HardwareAccBinding) getBinding()).ruyiLoadingAnim;
        LottieHelper.stopAnimation(lottieAnimationView);
    }

    @Override // com.syrelio.server.ctslink.common.base.RuYiBaseTaskRunActivity
    public AdsPageName.AdsPage getAdsPage() {
        // The same ACCELERATE page that openResultPage passes to the result screen.
        return AdsPageName.AdsPage.ACCELERATE;
    }

    @Override // com.syrelio.server.ctslink.common.base.RuYiBaseTaskRunActivity
    public RuYiBaseTaskRunActivity.RunConfig createRunConfig(Context context) {
        // Hands the base class a no-op task, 0L and this page's key.
        return new RuYiBaseTaskRunActivity.RunConfig(() -> noOpTask(), 0L, "speed_up_page");
    }

    public static final void noOpTask() {
    }
}
