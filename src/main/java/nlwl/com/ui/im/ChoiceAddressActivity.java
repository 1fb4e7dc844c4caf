package nlwl.com.ui.im;

/**
 * The place picker of the chat's location plugin: the same screen as the shop forms' picker,
 * whose result also carries "poi", "lat" and "lng" for the location message.
 */
public class ChoiceAddressActivity extends nlwl.com.ui.activity.ChoiceAddressActivity {

    {
        // The location plugin sends a message only on RESULT_OK.
        chosenResultCode = RESULT_OK;
    }
}
