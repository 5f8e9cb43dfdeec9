// Backend stand-in (replaces the app's remote API server for local runs and tests): sign-in,
// sign-up and profile update, on the users and tokens of the Store.
package backend;

import com.google.gson.JsonObject;

/**
 * user/login (POST username = user name or email, password), user/register (POST fname, lname,
 * username, email, password, city, state, country) and user/update (POST token, fname, lname,
 * email, city, state, country) → UserMainObjectBean
 * {success, message, data:{id, token, username, fname, lname, email, city, state, country}}.
 * A wrong password or a taken user name/email is success false with a message (status 200: the
 * app treats any 401 as an expired session); an unknown token on update is a 401.
 */
public final class UserApi implements Api {

    @Override
    public void routes() {
        Backend.route("api/user/login", this::login);
        Backend.route("api/user/register", this::register);
        Backend.route("api/user/update", this::update);
    }

    private Object login(Call c) {
        String username = c.param("username", "").trim();
        String password = c.param("password", "");
        if (username.isEmpty() || password.isEmpty()) return refused("User name and password are required");
        JsonObject user = Store.findUser(username);
        if (user == null || !password.equals(Store.text(user, "password"))) {
            return refused("Wrong user name or password");
        }
        return answer("Signed in successfully", user, Store.issueToken(user));
    }

    private Object register(Call c) {
        String fname = c.param("fname", "").trim();
        String lname = c.param("lname", "").trim();
        String username = c.param("username", "").trim();
        String email = c.param("email", "").trim();
        String password = c.param("password", "");
        if (fname.isEmpty() || lname.isEmpty() || username.isEmpty() || email.isEmpty() || password.isEmpty()) {
            return refused("First name, last name, user name, email and password are required");
        }
        JsonObject user;
        synchronized (Store.class) {
            if (Store.findUser(username) != null) return refused("The user name " + username + " is already taken");
            if (Store.findUser(email) != null) return refused("The email " + email + " is already registered");
            user = new JsonObject();
            user.addProperty("username", username);
            user.addProperty("email", email);
            user.addProperty("password", password);
            user.addProperty("firstname", fname);
            user.addProperty("lastname", lname);
            user.addProperty("city", c.param("city", ""));
            user.addProperty("state", c.param("state", ""));
            user.addProperty("country", c.param("country", ""));
            Store.addUser(user);
        }
        return answer("Your account has been created", user, Store.issueToken(user));
    }

    private Object update(Call c) {
        String token = c.param("token");
        JsonObject user = Store.userByToken(token);
        if (user == null) return Reply.error(401, "Unauthenticated");
        String fname = c.param("fname", "").trim();
        String lname = c.param("lname", "").trim();
        String email = c.param("email", "").trim();
        if (fname.isEmpty() || lname.isEmpty() || email.isEmpty()) {
            return refused("First name, last name and email are required");
        }
        synchronized (Store.class) {
            JsonObject owner = Store.findUser(email);
            if (owner != null && owner != user) return refused("The email " + email + " is already registered");
            user.addProperty("firstname", fname);
            user.addProperty("lastname", lname);
            user.addProperty("email", email);
            for (String key : new String[] {"city", "state", "country"}) {
                String value = c.param(key);
                if (value != null) user.addProperty(key, value.trim());
            }
        }
        return answer("Your profile has been updated", user, token);
    }

    private static JsonObject refused(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", false);
        o.addProperty("message", message);
        return o;
    }

    private static JsonObject answer(String message, JsonObject user, String token) {
        JsonObject data = new JsonObject();
        synchronized (Store.class) {
            data.addProperty("id", Store.text(user, "id"));
            data.addProperty("token", token);
            data.addProperty("username", Store.text(user, "username"));
            data.addProperty("fname", Store.text(user, "firstname"));
            data.addProperty("lname", Store.text(user, "lastname"));
            data.addProperty("email", Store.text(user, "email"));
            data.addProperty("city", Store.text(user, "city"));
            data.addProperty("state", Store.text(user, "state"));
            data.addProperty("country", Store.text(user, "country"));
        }
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("message", message);
        o.add("data", data);
        return o;
    }
}
