/*
 * Runs the account flows on a fixed 411x891 dp screen against the stub server, mixing UI steps
 * with direct HTTP calls. http sends a JSON POST, or a GET, with an optional accessToken header
 * and returns the body even for error codes. otp reads the code the stub issued for a phone from
 * its admin endpoint. register creates a ready user through the backend, so the sign-in, reset,
 * profile and rewards tests start from a known password. Each test uses its own phone number.
 * Outcomes are checked by logging in over HTTP or by what the drawer shows.
 */
package com.calsarel.cricradio.presentation.user_account

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import com.calsarel.cricradio.AppTest
import com.calsarel.cricradio.StubServer
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.ByteArrayInputStream
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** Jobs J20-J25: account, profile, rewards and quizzes, from the drawer, Home's sign-up sheet and the Participation tab. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class AccountJobsTest : AppTest() {

    private fun http(path: String, body: String? = null, token: String? = null): String {
        val c = URL(StubServer.url + path).openConnection() as HttpURLConnection
        token?.let { c.setRequestProperty("accessToken", it) }
        // A body turns the request into a JSON POST; without one it stays a GET.
        if (body != null) {
            c.requestMethod = "POST"; c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write(body.toByteArray()) }
        }
        // Responses with code 400 and above are read from the error stream, so a refused login
        // returns its message instead of throwing.
        return (if (c.responseCode < 400) c.inputStream else c.errorStream).bufferedReader().use { it.readText() }
    }

    /**
     * The non-null assertion fails the test at once when the stub holds no OTP for the number.
     */
    private fun otp(phone: String) = Regex("\"otp\":\"(\\d+)\"").find(http("/admin/otp?mobileNo=$phone"))!!.groupValues[1]

    /** A user made through the backend (signup, OTP, completion) with password "secret1". */
    private fun register(phone: String, name: String) {
        http("/api/v1/user/signup", """{"mobileNo":"$phone","countryCode":"+91"}""")
        // Verification sends the OTP the stub issued for the signup just made.
        http("/api/v1/user/otp/verify", """{"mobileNo":"$phone","countryCode":"+91","otp":"${otp(phone)}"}""")
        // The email is built from the phone number, so it differs for each test's user.
        http("/api/v1/user/profile/complete", """{"mobileNo":"$phone","countryCode":"+91","name":"$name","email":"$phone@x.example","password":"secret1"}""")
    }

    /** Types [value] into the text field showing [placeholder] (its index-th match). */
    private fun type(placeholder: String, value: String, index: Int = 0) {
        check(waitForText(placeholder)) { "no field \"$placeholder\": ${screenTexts()}" }
        // The second argument uses the unmerged tree, so a field whose placeholder is a child node
        // still matches through hasAnyDescendant.
        rule.onAllNodes(hasSetTextAction() and (hasText(placeholder) or hasAnyDescendant(hasText(placeholder))), true)[index]
            .performTextInput(value)
        settle(0.5)
    }

    /** Clicks the clickable node (a button) whose text is [text]. */
    private fun press(text: String, seconds: Double = 3.0) {
        check(waitForText(text)) { "\"$text\" is not on screen: ${screenTexts()}" }
        rule.onAllNodes(hasClickAction() and hasText(text))[0].performClick()
        settle(seconds)
    }

    private fun typeOtp(code: String) {
        // Collects all text inputs in the unmerged tree; the OTP boxes are taken to be the last
        // four.
        val boxes = rule.onAllNodes(hasSetTextAction(), true)
        val n = boxes.fetchSemanticsNodes().size
        // Digit i goes into box n-4+i. For example, with six inputs on screen, a four-digit code
        // fills indexes 2 to 5.
        code.forEachIndexed { i, d -> boxes[n - 4 + i].performTextInput(d.toString()); settle(0.3) }
        settle(3.0)
    }

    /** Home, once the first launch's notification permission dialog is closed. */
    private fun home() { settle(3.0); click("Dialog close Button") }

    private fun openSignIn() {
        home(); click("Menu"); click("Login / Signup")
    }

    private fun signIn(phone: String, password: String = "secret1") {
        // From the sign-in sheet, Log in leads to the phone and password form.
        openSignIn(); click("Log in")
        type("Phone Number", phone); type("Password", password)
        press("Sign In", 5.0)
    }

    @Test
    fun j20_signUpWithPhoneAndOtp() {
        openSignIn()
        type("Phone Number", "9800000020")
        press("Sign Up")
        typeOtp(otp("9800000020"))
        type("Name (Optional)", "Asha Twenty"); type("Email*", "asha20@x.example")
        type("Create Password*", "secret1"); type("Confirm Password*", "secret1")
        press("Sign Me Up", 5.0)
        click("Menu")
        // Once signed in, the drawer no longer offers Login / Signup.
        assertTrue(screenTexts().none { it == "Login / Signup" })
        // The backend must accept the password chosen in the form.
        assertTrue(http("/api/v1/user/login", """{"mobileNo":"9800000020","password":"secret1"}""").contains("successfully logged in"))
    }

    @Test
    fun j20_signUpRefusesAConfirmationThatDiffers() {
        openSignIn()
        type("Phone Number", "9800000026")
        press("Sign Up")
        typeOtp(otp("9800000026"))
        type("Email*", "asha26@x.example")
        type("Create Password*", "secret1"); type("Confirm Password*", "secret9")
        press("Sign Me Up", 5.0)
        // No account may exist with the confirmation's differing password.
        assertFalse(http("/api/v1/user/login", """{"mobileNo":"9800000026","password":"secret9"}""").contains("successfully logged in"))
    }

    @Test
    fun j21_signInWithPhoneAndPassword() {
        // The user exists before the UI signs in.
        register("9800000021", "Ravi TwentyOne")
        openSignIn()
        click("Log in")
        type("Phone Number", "9800000021"); type("Password", "secret1")
        press("Sign In", 5.0)
        click("Menu")
        assertTrue(screenTexts().none { it == "Login / Signup" })
    }

    @Test
    fun j22_forgotAndResetPassword() {
        register("9800000022", "Mira TwentyTwo")
        openSignIn()
        click("Log in")
        type("Phone Number", "9800000022")
        // Forgot Password uses the phone typed above, and the stub then issues an OTP for it.
        click("Forgot Password?", 3.0)
        typeOtp(otp("9800000022"))
        type("Enter password", "newpass1"); type("Confirm password", "newpass1")
        press("Reset", 4.0)
        assertTrue(http("/api/v1/user/login", "{\"mobileNo\":\"9800000022\",\"password\":\"newpass1\"}").contains("successfully logged in"))
    }

    @Test
    fun j23_profileViewEditDelete() {
        register("9800000023", "Kiran TwentyThree")
        signIn("9800000023")
        // The drawer's profile picture opens the profile page.
        click("Menu"); click("profile pic", 4.0)
        assertTrue(screenTexts().takeLast(20).toString(), waitForText("Kiran TwentyThree", 10))
        // The image permission is granted before Gallery is chosen.
        shadowOf(rule.activity.application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val photo = Uri.parse("content://gallery.example/images/1")
        // The content resolver serves three bytes for the photo URI, so the app can read the
        // picked image.
        shadowOf(rule.activity.contentResolver).registerInputStreamSupplier(photo) { ByteArrayInputStream(byteArrayOf(1, 2, 3)) }
        // The photo options, Gallery and Camera, are reached through the last clickable node
        // described as "go back".
        click("Edit Profile"); rule.onAllNodes(hasContentDescription("go back") and hasClickAction()).onLast().performClick(); click("Gallery")
        val picker = shadowOf(rule.activity).nextStartedActivityForResult.intent
        // Answers the picker's intent with the photo URI, as a gallery app would.
        shadowOf(rule.activity).receiveResult(picker, Activity.RESULT_OK, Intent().setData(photo)); settle(1.0)
        // The name field is found by the current name it holds.
        type("Kiran TwentyThree", "Kiran Edited"); press("Done", 5.0)
        assertTrue(screenTexts().toString(), waitForText("Kiran Edited", 10))
        // The login response must contain an uploads path once the photo is saved.
        assertTrue(http("/api/v1/user/login", """{"mobileNo":"9800000023","password":"secret1"}""").contains("/uploads/"))
        // a photo taken with the camera: it writes to the file the app hands it, which is then uploaded
        click("Edit Profile"); rule.onAllNodes(hasContentDescription("go back") and hasClickAction()).onLast().performClick(); check(waitForText("Camera"))
        rule.onNode(hasText("Camera") and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        // Waits until the app has started the camera activity before taking its intent.
        waitUntil { shadowOf(rule.activity).peekNextStartedActivityForResult() != null }
        val camera = shadowOf(rule.activity).nextStartedActivityForResult.intent
        // Writes three bytes to the EXTRA_OUTPUT URI, as a camera app would, then answers OK with
        // an empty intent.
        rule.activity.contentResolver.openOutputStream(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!)!!.use { it.write(byteArrayOf(7, 7, 7)) }
        shadowOf(rule.activity).receiveResult(camera, Activity.RESULT_OK, Intent()); settle(1.0); press("Done", 5.0)
        val upload = Regex("(http[^\"]*/uploads/[^\"]*)").find(http("/api/v1/user/login", """{"mobileNo":"9800000023","password":"secret1"}"""))!!.value
        // The uploaded file must hold exactly those bytes, so the camera file was sent and not the
        // earlier gallery photo.
        assertTrue(URL(upload).readBytes().contentEquals(byteArrayOf(7, 7, 7)))
        click("Change Password"); type("Enter old password", "secret1"); type("Enter new password", "secret2")
        // Several clickable nodes read Change Password once the page is open; the last one is
        // pressed.
        rule.onAllNodes(hasClickAction() and hasText("Change Password")).onLast().performClick(); settle(1.0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); settle(2.0) // the view model's delay runs on Robolectric's clock
        assertTrue(http("/api/v1/user/login", """{"mobileNo":"9800000023","password":"secret2"}""").contains("successfully logged in"))
        click("Logout", 3.0); click("Menu")
        assertTrue(screenTexts().any { it == "Login / Signup" })
        click("Login / Signup"); click("Log in")
        type("Phone Number", "9800000023"); type("Password", "secret2"); press("Sign In", 5.0)
        // Delete Account opens a confirmation whose Delete button removes the account.
        click("Menu"); click("profile pic", 4.0); click("Delete Account"); press("Delete", 4.0)
        // After deletion the backend refuses the account's last password.
        assertTrue(http("/api/v1/user/login", """{"mobileNo":"9800000023","password":"secret2"}""").contains("Invalid credentials"))
    }

    @Test
    fun j24_rewards() {
        register("9800000024", "Dev TwentyFour")
        val login = http("/api/v1/user/login", """{"mobileNo":"9800000024","password":"secret1"}""")
        // The login response carries the access token for the quiz calls and the referral code
        // checked at the end.
        val token = Regex("\"accessToken\":\"(\\w+)\"").find(login)!!.groupValues[1]
        val attempt = Regex("\"attemptId\":\"(\\w+)\"").find(http("/api/v2/quiz/attempt/start", """{"quizId":"q1"}""", token))!!.groupValues[1]
        // Five answers, each choosing option o2 of its question; the screen must then report 5/5
        // right and 50 points.
        val answers = (1..5).joinToString(",") { """{"questionId":"q1_$it","optionId":"q1_${it}_o2"}""" }
        http("/api/v2/quiz/attempt/finish", """{"quizId":"q1","attemptId":"$attempt","attemptQuestions":[$answers]}""", token)
        signIn("9800000024")
        click("Menu"); click("Reward Points", 4.0)
        assertTrue(screenTexts().toString(), waitForText("Tri-Series Quiz: 5/5 right", 10) && waitForText("+50 Pts", 1))
        assertTrue(screenTexts().contains("50 Pts"))
        // How to earn points leads to Refer Now, whose copy action puts the referral text on the
        // clipboard.
        click("How to earn points"); click("Refer Now"); click("copy paste url link")
        val code = Regex("\"uniqueCode\":\"(\\w+)\"").find(login)!!.groupValues[1]
        val copied = rule.activity.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString()
        // The copied text must end with the unique code from this user's login response.
        assertTrue(copied, copied.endsWith("Use this code to sign up: $code"))
    }

    @Test
    fun j25_quizTakenToItsReviewedResult() {
        // The Participation tab lists the quizzes.
        home(); click("Participation", 4.0)
        assertTrue(screenTexts().toString(), waitForText("Tri-Series Quiz", 10) && waitForText("Test Cricket Basics", 1))
        click("Test Cricket Basics"); press("Attempt Quiz", 4.0)
        check(waitForText("How many days can a Test last?")) { screenTexts().toString() }
        // Each answer is pressed and then Next, once for each of the three questions.
        listOf("5", "2", "Batting again straight away").forEach { press(it, 0.5); press("Next", 2.0) }
        assertTrue(screenTexts().toString(), waitForText("3 out of 3", 10))
        press("View Answers", 4.0)
        // The review screen shows the 3 / 3 score and repeats the questions.
        assertTrue(screenTexts().toString(), waitForText("3 / 3", 10) && waitForText("What is a follow-on?", 5))
    }
}
