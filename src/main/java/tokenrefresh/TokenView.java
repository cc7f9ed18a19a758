/*
 * Lets the presenter read the token type to fetch and show tokens.
 */
package tokenrefresh;

import R.MvpView;

import com.evrinex.bim.docs.data.model.auth.TokenType;

public interface TokenView extends MvpView {

    TokenType getTokenType();

    void showToken(String token);

}
