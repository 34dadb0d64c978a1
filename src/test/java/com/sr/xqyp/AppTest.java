/*
 * Robolectric tests drive QQShareModule through its package: share calls shareToQQ with a link map
 * and a callback that records each reply, then returns the Intent the activity started; reply
 * feeds a result back through the React context.
 */
package com.sr.xqyp;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;

import com.facebook.react.bridge.*;
import com.sr.xqyp.qqshare.*;
import com.sr.xqyp.utils.ToastUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final ReactApplicationContext context = new ReactApplicationContext(activity);
    private final QQShareModule module =
            (QQShareModule) new QQSharePackage().createNativeModules(context).get(0);
    private final List<String> replies = new ArrayList<>();

    private Intent share(String type) {
        // Resuming the host makes activity the context's current activity before each share.
        context.onHostResume(activity);
        module.shareToQQ(JavaOnlyMap.of("url", "u", "title", "t", "description", "d",
                "previewImageURL", "p", "type", type), args -> replies.add(Arrays.toString(args)));
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    private void reply(int resultCode) {
        // 10103 equals ShareAction.REQUEST_CODE, and UMShareAPI.onActivityResult answers the
        // pending share only for that code.
        context.onActivityResult(activity, 10103, resultCode, null);
    }

    @Test
    public void toastTextGoesOnTheSameToast() {
        ToastUtils.showToast("一");
        Object first = ShadowToast.getLatestToast();
        ToastUtils.showToast("二");
        assertSame(first, ShadowToast.getLatestToast());
        assertEquals("二", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharesLinkAndAnswersEachReplyOnce() {
        assertEquals("Bundle[{description=d, url=u, thumb=p, title=t, platform=QQ}]",
                share("qq").getExtras().toString());
        reply(Activity.RESULT_OK);
        // The first OK cleared the pending share, so this second one adds no reply.
        reply(Activity.RESULT_OK);
        share("qzone");
        reply(Activity.RESULT_CANCELED);
        share("qzone");
        // RESULT_FIRST_USER is 1, which answer reports as an error.
        reply(Activity.RESULT_FIRST_USER);
        assertEquals("[[true, QQ, 分享成功], [false, QZONE, 用户取消分享], "
                + "[false, QZONE, QQ share failed, code 1]]", replies.toString());
    }

    @Test
    public void missingUrlOrOtherTypeSharesNothing() {
        module.shareToQQ(JavaOnlyMap.of("type", "qq"), null);
        // getNextStartedActivity takes the oldest unread Intent, so null shows neither call
        // started one.
        assertNull(share("wechat"));
    }
}
