package nlwl.com.ui.activity;

/**
 * The invite-new-users campaign page opened from banners, adverts and ring posts: the web page of
 * the "url" extra, whose script asks through the bridge to share the invitation or count views;
 * with "advertistype" it returns to the home of the user type on back, as WebActivity does.
 */
public class WebPullNewActivity extends WebActivity {
}
