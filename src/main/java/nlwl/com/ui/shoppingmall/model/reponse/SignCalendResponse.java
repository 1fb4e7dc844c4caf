package nlwl.com.ui.shoppingmall.model.reponse;

/**
 * Server answer of sign/signWeekCalendar: the same calendar as SignCalendarResponse.
 */
public class SignCalendResponse extends SignCalendarResponse {
}
