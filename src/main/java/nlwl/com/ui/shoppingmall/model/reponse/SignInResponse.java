package nlwl.com.ui.shoppingmall.model.reponse;

/**
 * Server answer of sign/signIn/v1: the same sign-in result as SignResponse.
 */
public class SignInResponse extends SignResponse {
}
