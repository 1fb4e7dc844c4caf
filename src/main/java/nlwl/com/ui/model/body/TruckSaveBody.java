package nlwl.com.ui.model.body;

/**
 * A truck-capacity offer to save; its fields are those the form sends.
 */
public class TruckSaveBody {
}
