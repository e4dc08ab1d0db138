/*
 * Shows the details of one code held in a QrModel passed in the intent and, when the intent asks
 * for editing, turns the same screen into an edit form for that code. bindView inflates the
 * layout, checks that the required views exist and builds the binding that getView returns.
 * initialize then looks up the views, reads the preferences, takes the model's note as rawContent
 * and its content as displayText, and calls showResultDetails with the model's title.
 * showResultDetails parses the payload for that code type, fills the rows and gives the action
 * buttons their listeners. Edit mode then reveals and relabels rows for the type and sets a save
 * listener; view mode runs each field through disableEditText and may open or copy the display
 * text.
 */
package com.tools.qr.activities

import actions.ActionClickListener
import ads.loader.AdManager
import android.app.DatePickerDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.text.InputFilter
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.a_2 as a
import androidx.viewbinding.ViewBindings
import app.camera.ui.ExportDialClickListener
import app.camera.ui.PopupClickListener
import app.camera.ui.ShareClickListener
import app.camera.ui.ShortcutMapClickListener
import app.calculator.ActionClickListener3
import clicks.ClickDispatcher
import app.calculator.ClickListener
import app.calculator.DispatchClickListener
import clicks.GenerateClickListener
import clicks.ProductSearchClickListener
import clicks.ViewClickListener
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.tools.qr.base.BaseActivity
import app.database.tasks.DeleteItemTask
import app.database.tasks.QrRepository
import events.CalendarSaveClickListener
import app.listeners.ActionClickListener2
import handlers.ActionClickListener4
import app.listeners.DialogClickListener2
import handlers.MenuClickListener
import handlers.MultiActionClickListener
import handlers.StartDateClickListener
import handlers.WifiClickListener
import layout.ButtonBarBinding
import links.UrlSaveClickListener
import listeners.AddressSaveClickListener
import app.click.CalendarClickListener
import app.click.CallOrHomeClickListener
import app.click.CountrySelectedListener
import app.click.DatePickedListener
import app.click.DeleteCancelListener
import app.click.DeleteConfirmListener
import app.click.DialogClickListener
import app.click.EmailClickListener
import listeners.EmailSaveClickListener
import app.click.MapClickListener
import app.click.WebOpenClickListener
import listeners.WifiSaveClickListener
import messaging.SmsClickListener
import app.model.QrModel
import search.TextSearchClickListener
import app.qrcode.PreferenceHolder
import app.qrcode.QrUtils
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.Ref
import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R

class ScanResultActivity : BaseActivity() {

    /**
     * Built in bindView from the inflated root and the cancel button, save button and scan frame
     * it finds there. getView returns its root, and initialize sets listeners on its firstButton
     * and secondButton.
     */
    @JvmField
    var binding: ButtonBarBinding? = null
    @JvmField
    var toRow: RelativeLayout? = null
    @JvmField
    var smsRow: RelativeLayout? = null
    @JvmField
    var mailRow: RelativeLayout? = null
    @JvmField
    var startDateLayout: RelativeLayout? = null
    @JvmField
    var endDateLayout: RelativeLayout? = null
    @JvmField
    var contactPickerLayout: RelativeLayout? = null
    @JvmField
    var organizationLayout: RelativeLayout? = null
    @JvmField
    var addressLayout: RelativeLayout? = null
    @JvmField
    var urlLayout: RelativeLayout? = null
    @JvmField
    var searchRow: RelativeLayout? = null
    @JvmField
    var zipLayout: RelativeLayout? = null
    @JvmField
    var cityLayout: RelativeLayout? = null
    @JvmField
    var countryLayout: RelativeLayout? = null

    /**
     * What this field holds depends on the code type: the full name for Address, the address for
     * Email, the payload for Product, URL and Text, and the T: value for WIFI.
     */
    @JvmField
    var primaryEdit: EditText? = null
    /**
     * Holds the phone number for Address, the subject for Email, the latitude for GEO, the number
     * for Contact, the second line for SMS and the S: value for WIFI.
     */
    @JvmField
    var secondaryEdit: EditText? = null
    /**
     * Holds the email address for Address, the body for Email, the longitude for GEO and the P:
     * value for WIFI.
     */
    @JvmField
    var tertiaryEdit: EditText? = null
    @JvmField
    var startDateEdit: EditText? = null
    @JvmField
    var endDateEdit: EditText? = null
    @JvmField
    var organizationEdit: EditText? = null
    @JvmField
    var addressEdit: EditText? = null
    @JvmField
    var urlEdit: EditText? = null
    @JvmField
    var zipEdit: EditText? = null
    @JvmField
    var cityEdit: EditText? = null
    @JvmField
    var countryEdit: EditText? = null

    /**
     * label1, label2 and label3 caption the rows of primaryEdit, secondaryEdit and tertiaryEdit.
     * In edit mode they are reset through the imp_suffix format string.
     */
    @JvmField
    var label1: TextView? = null
    @JvmField
    var label2: TextView? = null
    @JvmField
    var label3: TextView? = null
    @JvmField
    var label4: TextView? = null
    @JvmField
    var label5: TextView? = null
    @JvmField
    var cityLabel: TextView? = null
    @JvmField
    var editLabel: TextView? = null

    @JvmField
    var editButton: LinearLayout? = null
    @JvmField
    var copyButton: LinearLayout? = null
    @JvmField
    var shareButton: LinearLayout? = null
    @JvmField
    var viewButton: LinearLayout? = null
    @JvmField
    var callButton: LinearLayout? = null
    @JvmField
    var contactButton: LinearLayout? = null
    @JvmField
    var emailButton: LinearLayout? = null
    @JvmField
    var mapButton: LinearLayout? = null
    @JvmField
    var smsButton: LinearLayout? = null
    @JvmField
    var wifiButton: LinearLayout? = null
    @JvmField
    var eventButton: LinearLayout? = null
    @JvmField
    var searchButton: LinearLayout? = null

    @JvmField
    var scanLayout : LinearLayout? = null
    @JvmField
    var scanEditLayout : LinearLayout? = null

    /**
     * The UTF-8 URL-encoded form of rawContent, set in initialize. It stays null if encoding
     * throws. For example, "a b;c" becomes "a+b%3Bc".
     */
    @JvmField
    var encodedContent: String? = null
    /**
     * The model's note. showResultDetails splits it on ';' for Email and WIFI, and on newlines for
     * Address.
     */
    @JvmField
    var rawContent: String = ""
    /**
     * The model's content. It is split into lines for GEO, Contact, SMS and Calendar, and view
     * mode opens or copies it as a whole.
     */
    @JvmField
    var displayText: String = ""
    @JvmField
    var qrModel: QrModel? = null
    /**
     * Assigned in initialize before the first preference read. Reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var preferences: PreferenceHolder
    /**
     * Copied from the "openAuto" preference, false when unset. It opens displayText only together
     * with the fromDashboard extra.
     */
    @JvmField
    var autoOpenEnabled = false
    /**
     * Copied from the "copyClipboard" preference. When set, view mode copies displayText to the
     * clipboard on every start.
     */
    @JvmField
    var copyClipboardEnabled = false
    @JvmField
    var databaseHelper: QrRepository? = null
    /**
     * Set only in edit mode, to the a.g entry at the index stored under "onTimeCount". countryCode
     * is that entry's third space-separated word, or "" when there is none.
     */
    @JvmField
    var countryTime: String? = null
    @JvmField
    var countryCode: String? = null
    /**
     * True only when the intent extras carry isEditEnable = true. It chooses between the edit form
     * and the read-only view.
     */
    @JvmField
    var isEditEnabled = false
    /**
     * Replaced with the current time each time showDatePicker runs.
     */
    @JvmField
    var mCalendar: Calendar? = null
    @JvmField
    var extraInfo: String? = ""
    @JvmField
    var selectedHour = 0
    @JvmField
    var selectedMinute = 0
    @JvmField
    var startDateText: String? = null
    @JvmField var pendingValue: String? = null
    @JvmField
    var toolbar: MaterialToolbar? = null

    companion object {
        /**
         * The spinner index used by setupCountrySpinner when the country text matches no entry.
         */
        const val DEFAULT_VALUE = 0
    }

    /** The click listeners read their values through a holder, as captured variables are. */
    private fun <T> ref(value: T) = Ref.ObjectRef<T>().also { it.element = value }

    /**
     * Opens a date picker preset to today. The index is passed unchanged to DatePickedListener
     * along with this activity, so the listener receives the same index that was given here.
     */
    fun showDatePicker(index: Int) {
        val currentDate = Calendar.getInstance()
        mCalendar = currentDate
        val year = currentDate.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, which is the month form DatePickerDialog expects, so no
        // adjustment is made.
        val month = currentDate.get(Calendar.MONTH)
        val day = currentDate.get(Calendar.DAY_OF_MONTH)
        DatePickerDialog(this, DatePickedListener(this, index), year, month, day).show()
    }

    /**
     * Chooses a branch by an exact, case-sensitive match on codeType. A null or unknown type fills
     * nothing and wires no buttons. arrContent holds the lines of displayText and arrResultText
     * holds rawContent split on ';'. The Address branch shadows arrResultText with rawContent
     * split into lines.
     */
    fun showResultDetails(codeType: String?) {
        // split always returns at least one element, so an empty displayText gives one empty line
        // and arrContent[0] exists in every branch.
        val arrContent = displayText.split("\n").toTypedArray()
        try {
            for (i in arrContent.indices) println("ScanResultActivity arrContent[" + i + "] = " + arrContent[i].trim() + " " + arrContent.size)
        } catch (exception: ArrayIndexOutOfBoundsException) {
            exception.printStackTrace()
        }
        val arrResultText = rawContent.split(";").toTypedArray()
        try {
            for (i in arrResultText.indices) println("ScanResultActivity arrResultText[" + i + "] = " + arrResultText[i].trim() + " " + arrResultText.size)
        } catch (exception: ArrayIndexOutOfBoundsException) {
            exception.printStackTrace()
        }
        // Address payloads are vCard-style lines. This branch reveals five buttons before parsing,
        // so they show even when a field comes out empty.
        if (codeType == "Address") {
            label1?.setText(resources.getString(R.string.full_name))
            label2?.setText(resources.getString(R.string.phone_no))
            label3?.setText(resources.getString(R.string.email_id))
            emailButton?.visibility = View.VISIBLE
            contactButton?.visibility = View.VISIBLE
            callButton?.visibility = View.VISIBLE
            mapButton?.visibility = View.VISIBLE
            searchButton?.visibility = View.VISIBLE
            var email: String = ""
            var mobileNumber: String = ""
            var addressText: String = ""
            var urlText: String = ""
            var name: String = ""
            var company: String = ""
            // Each vCard line holds its value after the first ':'
            try {
                val arrResultText = rawContent.split("\n").toTypedArray()
                // The keys are tested in order and the first match wins, so a line containing more
                // than one key lands in the earliest matching branch. contains matches anywhere in
                // the line, which means prefixes such as "TEL;CELL:" still match "CELL:".
                for (i in arrResultText.indices) {
                    println("ScanResultActivity.onClick [" + i + "] = " + arrResultText[i].trim())
                    if (arrResultText[i].contains("N:")) {
                        // Taking element [1] of a plain split keeps only the text between the
                        // first and second ':'. For example, "ORG:Acme" gives "Acme".
                        name = arrResultText[i].split(":").toTypedArray()[1]
                    } else if (arrResultText[i].contains("FN:")) {
                        name = arrResultText[i].split(":").toTypedArray()[1]
                    } else if (arrResultText[i].contains("ORG:")) {
                        company = arrResultText[i].split(":").toTypedArray()[1]
                    } else if (arrResultText[i].contains("INTERNET:")) {
                        email = arrResultText[i].split(":").toTypedArray()[1]
                    } else if (arrResultText[i].contains("CELL:")) {
                        mobileNumber = arrResultText[i].split(":").toTypedArray()[1]
                    } else if (arrResultText[i].contains("URL:")) {
                        urlText = arrResultText[i].split(":", limit = 2).toTypedArray()[1]
                    } else if (arrResultText[i].contains("ADR:")) {
                        addressText = arrResultText[i].split(":").toTypedArray()[1]
                    }
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
            var city: String = ""
            var postalCode: String = ""
            var country: String = ""
            // The address parts are ';'-separated; city, postal code and country are the last three
            try {
                println("ScanResultActivity.onClick $addressText")
                // ADR needs at least five parts here. With fewer, the access to arrAdd[1] or a
                // later part throws, addressText keeps the raw ADR value, and city, postalCode and
                // country stay empty. An empty ADR splits to [""], fails at index 1 and stays "",
                // so the address row stays hidden.
                val arrAdd = addressText.split(";").toTypedArray()
                for (i in arrAdd.indices) println("ScanResultActivity.onClick arrAdd[" + i + "] = " + arrAdd[i].trim())
                // Worked example: "a;b;c;d;e;f;g" gives addressText "a b c d e", city "e",
                // postalCode "f" and country "g". With exactly five parts, "a;b;c;d;e", city
                // becomes "c" and postalCode "d".
                addressText = arrAdd[0] + " " + arrAdd[1] + " " + arrAdd[2] + " " + arrAdd[3] + " " + arrAdd[4]
                city = arrAdd[arrAdd.size - 3]
                try {
                    postalCode = arrAdd[arrAdd.size - 2]
                    country = arrAdd[arrAdd.size - 1]
                } catch (exception: Exception) {
                    exception.printStackTrace()
                    country = ""
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
            // The name, phone and email rows are shown even when their values are empty. The later
            // rows appear only when their value is non-empty.
            toRow?.visibility = View.VISIBLE
            primaryEdit?.setText(name)
            smsRow?.visibility = View.VISIBLE
            secondaryEdit?.setText(mobileNumber)
            mailRow?.visibility = View.VISIBLE
            tertiaryEdit?.setText(email)
            if (company.length > 0) {
                organizationLayout?.visibility = View.VISIBLE
                organizationEdit?.setText(company)
            }
            if (addressText.length > 0) {
                addressLayout?.visibility = View.VISIBLE
                addressEdit?.setText(addressText)
            }
            if (urlText.length > 0) {
                urlLayout?.visibility = View.VISIBLE
                urlEdit?.setText(urlText)
            }
            if (postalCode.length > 0) {
                zipLayout?.visibility = View.VISIBLE
                zipEdit?.setText(postalCode)
            }
            if (city.length > 0) {
                cityLayout?.visibility = View.VISIBLE
                cityEdit?.setText(city)
            }
            // setupCountrySpinner runs after countryEdit is filled, because it preselects the
            // spinner entry that matches that text.
            if (country.length > 0) {
                countryLayout?.visibility = View.VISIBLE
                countryEdit?.setText(country)
                setupCountrySpinner()
            }
            // Each listener gets a holder with the value parsed here, not the text field. Text
            // typed into the fields afterwards does not reach these listeners through the holders.
            emailButton?.setOnClickListener(DialogClickListener(0, this, ref(email)))
            contactButton?.setOnClickListener(MultiActionClickListener(3, this, ref(mobileNumber)))
            callButton?.setOnClickListener(ExportDialClickListener(this, ref(mobileNumber), 1))
            mapButton?.setOnClickListener(ShortcutMapClickListener(this, ref(addressText), 1))
            searchButton?.setOnClickListener(WebOpenClickListener(this, ref(urlText)))
        } else if (codeType == "Email") {
            var email: String = ""
            var subject: String = ""
            var body: String = ""
            emailButton?.visibility = View.VISIBLE
            try {
                email = arrResultText[0].split("TO:").toTypedArray()[1]
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
            try {
                subject = arrResultText[1].split("SUB:").toTypedArray()[1]
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
            try {
                body = arrResultText[2].split("BODY:").toTypedArray()[1]
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
            if (email.length > 0) {
                label1?.setText(resources.getString(R.string.email_id))
                toRow?.visibility = View.VISIBLE
                primaryEdit?.setText(email)
            }
            if (subject.length > 0) {
                label2?.setText(resources.getString(R.string.subject))
                smsRow?.visibility = View.VISIBLE
                secondaryEdit?.setText(subject)
            }
            if (body.length > 0) {
                label3?.setText(resources.getString(R.string.message))
                mailRow?.visibility = View.VISIBLE
                tertiaryEdit?.setText(body)
            }
            emailButton?.setOnClickListener(EmailClickListener(this, ref(email), ref(subject), ref(body)))
        } else if (codeType == "Product") {
            searchButton?.visibility = View.VISIBLE
            toRow?.visibility = View.VISIBLE
            primaryEdit?.setText(displayText)
            label1?.setText(resources.getString(R.string.product))
            searchButton?.setOnClickListener(ProductSearchClickListener(this, 3))
        } else if (codeType == "URL") {
            searchButton?.visibility = View.VISIBLE
            toRow?.visibility = View.VISIBLE
            primaryEdit?.setText(displayText)
            label1?.setText(resources.getString(R.string.url))
            searchButton?.setOnClickListener(ActionClickListener(this, 4))
        } else if (codeType == "Text") {
            searchButton?.visibility = View.VISIBLE
            toRow?.visibility = View.VISIBLE
            primaryEdit?.setText(displayText)
            label1?.setText(resources.getString(R.string.text))
            searchButton?.setOnClickListener(TextSearchClickListener(this, 3))
        } else if (codeType == "GEO") {
            var lat: String = ""
            var longi: String = ""
            mapButton?.visibility = View.VISIBLE
            try {
                val geoString = arrContent[0].split(",").toTypedArray()
                lat = geoString[0]
                longi = geoString[1]
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
            if (lat.length > 0) {
                smsRow?.visibility = View.VISIBLE
                label2?.setText(resources.getString(R.string.latitude))
                secondaryEdit?.setText(lat)
            }
            if (longi.length > 0) {
                mailRow?.visibility = View.VISIBLE
                label3?.setText(resources.getString(R.string.longitude))
                tertiaryEdit?.setText(longi)
            }
            mapButton?.setOnClickListener(MapClickListener(this, ref(lat), ref(longi)))
        } else if (codeType == "Contact") {
            smsRow?.visibility = View.VISIBLE
            label2?.setText(resources.getString(R.string.contact))
            secondaryEdit?.setText(arrContent[0])
            if (arrContent[1].length > 0) {
                toRow?.visibility = View.VISIBLE
                label1?.setText(resources.getString(R.string.name))
                primaryEdit?.setText(arrContent[1])
            }
            callButton?.visibility = View.VISIBLE
            callButton?.setOnClickListener(CallOrHomeClickListener(0, this, arrContent))
            contactButton?.visibility = View.VISIBLE
            contactButton?.setOnClickListener(PopupClickListener(2, this, arrContent))
        } else if (codeType == "SMS") {
            toRow?.visibility = View.VISIBLE
            primaryEdit?.setText(arrContent[0])
            if (arrContent[1].length > 0) {
                smsRow?.visibility = View.VISIBLE
                secondaryEdit?.setText(arrContent[1])
            }
            smsButton?.visibility = View.VISIBLE
            smsButton?.setOnClickListener(SmsClickListener(1, this, arrContent))
        } else if (codeType == "Calendar") {
            var event: String? = ""
            var startDate: Date? = null
            var endDate: Date? = null
            eventButton?.visibility = View.VISIBLE
            try {
                event = arrContent[0]
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
            // event starts as "" and arrContent[0] always exists, so the !! cannot meet null here.
            if (event!!.length > 0) {
                toRow?.visibility = View.VISIBLE
                label1?.setText(resources.getString(R.string.description))
                primaryEdit?.setText(event)
            }
            val dateFormat: DateFormat = SimpleDateFormat("MMM dd,yyyy hh:mm:ss a", Locale.US)
            try {
                startDate = dateFormat.parse(arrContent[1])
                println("1091 date1 $startDate")
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
            try {
                endDate = dateFormat.parse(arrContent[2])
                println("1091 date2 $endDate")
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
            // The row shows Date.toString() output, not the parse pattern. A non-null Date never
            // prints as empty, so in practice only the null check decides. In edit mode,
            // initialize passes this text through convertToCustomFormat.
            if (startDate != null && startDate.toString().length > 0) {
                startDateLayout?.visibility = View.VISIBLE
                startDateEdit?.setText(startDate.toString())
            }
            if (endDate != null && endDate.toString().length > 0) {
                endDateLayout?.visibility = View.VISIBLE
                endDateEdit?.setText(endDate.toString())
            }
            eventButton?.setOnClickListener(CalendarClickListener(this, ref(startDate), ref(endDate), ref(event)))
        } else if (codeType == "WIFI") {
            // A field ends at a ';' that no backslash escapes, and "\;" in a value stands for ';'.
            val wifiFields = Regex("""(?:\\.|[^\\;])+""").findAll(rawContent).map { it.value.replace(Regex("""\\(.)"""), "$1") }.toList()
            var network: String
            var networkType: String
            var password: String
            wifiButton?.visibility = View.VISIBLE
            try {
                // Splitting on "T:" drops everything up to the marker, so any leading prefix
                // before "T:" does not matter.
                network = wifiFields[0].split("T:").toTypedArray()[1]
            } catch (exception: Exception) {
                exception.printStackTrace()
                network = ""
            }
            try {
                networkType = wifiFields[1].split("S:").toTypedArray()[1]
            } catch (exception: Exception) {
                exception.printStackTrace()
                networkType = ""
            }
            try {
                password = wifiFields[2].split("P:").toTypedArray()[1]
            } catch (exception: Exception) {
                exception.printStackTrace()
                password = ""
            }
            // A non-empty first value reveals all three rows, even when the SSID or password is
            // empty.
            if (network.length > 0) {
                toRow?.visibility = View.VISIBLE
                label1?.setText(resources.getString(R.string.encryption))
                primaryEdit?.setText(network)
                smsRow?.visibility = View.VISIBLE
                mailRow?.visibility = View.VISIBLE
            }
            if (networkType.length > 0) {
                smsRow?.visibility = View.VISIBLE
                label2?.setText(resources.getString(R.string.ssid))
                secondaryEdit?.setText(networkType)
            }
            if (password.length > 0) {
                mailRow?.visibility = View.VISIBLE
                label3?.setText(resources.getString(R.string.password))
                tertiaryEdit?.setText(password)
            }
            wifiButton?.setOnClickListener(WifiClickListener(this, 2))
        }
    }

    /**
     * Fills spinner2 from a.f and preselects the entry equal to the trimmed countryEdit text. The
     * loop compares the first 240 entries, so a.f must hold at least that many or the loop throws.
     */
    fun setupCountrySpinner() {
        val spinner = findViewById<Spinner>(R.id.spinner2)
        val spinnerAdapter = ArrayAdapter(
                this,
                android.R.layout.simple_spinner_item,
                a.f
        )
        spinnerAdapter.setDropDownViewResource(
                android.R.layout.simple_spinner_dropdown_item
        )
        spinner?.adapter = spinnerAdapter
        var index = DEFAULT_VALUE
        // Set to true when there is text to match, and reset to false when a match is found. It
        // stays true only when nothing matched. In that case the first selection callback is
        // skipped, so the scanned text is not overwritten with entry DEFAULT_VALUE.
        var keepScanned = false
        // The block runs unless countryEdit exists and is empty. A null countryEdit also enters
        // the block, finds no match and selects index 0 with keepScanned set.
        if (!(countryEdit != null && countryEdit!!.length() == 0)) {
            println("ScanResultActivity.setCountry " + countryEdit?.text?.toString()?.trim())
            val countryName = countryEdit?.text?.toString()?.trim()
            keepScanned = true
            for (i in 0..239) {
                val country = a.f[i]
                if (countryName != null && countryName == country?.trim()) {
                    index = i
                    keepScanned = false
                    break
                }
            }
            spinner.setSelection(index)
            println("ScanResultActivity.setCountry $index")
        }
        spinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
                // A Spinner reports its initial selection through this callback too. That is the
                // call this flag swallows once when no entry matched.
                if (keepScanned) {
                    keepScanned = false
                    return
                }
                // After a match, or after the first skipped call, each selection replaces
                // countryEdit with the raw a.f entry at that position.
                val country = a.f[position]
                countryEdit?.setText(country)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    /**
     * Saves the bitmap to the gallery and stores the returned value in the model's date field. It
     * then fills qrModel from the arguments, hands the model to DeleteItemTask, opens the result
     * page and finishes this activity. bitmap must not be null because of the !!. qrModel must
     * have been set by initialize: when it is null, apply is skipped and the !! below throws.
     */
    fun saveQrCode(bitmap: Bitmap?, imageFormat: String?, content: String?, type: String?, description: String?) {
        val savedImageUri = QrUtils.saveImageToGallery(this, bitmap!!)
        qrModel?.apply {
            this.content = content
            format = imageFormat
            // Stamped with the current wall-clock time in milliseconds.
            timestamp = System.currentTimeMillis()
            date = savedImageUri
            title = type
            note = description
            favorite = false
        }

        // The task runs only when initialize has created the repository. Otherwise the model is
        // not handed to any task.
        databaseHelper?.let {
            DeleteItemTask(it, qrModel).execute()
        }

        // Called with false after the model is updated, so the page receives the new field values.
        showScanResultPage(qrModel!!, false)
        showToastMsg(resources.getString(R.string.qr_created_successfully))
        // The refresh broadcast is sent before finish, while this activity is still a valid
        // Context.
        QrUtils.sendRefreshBroadcast(this)
        finish()
    }

    /**
     * Inflates the layout without a parent and checks each required id. The first missing id
     * throws a NullPointerException that names the resource. Most lookups exist only for this
     * check. The four views kept here build the binding, and the action row ids are looked up
     * under scanRL.
     */
    override fun bindView() {
        val rootView = layoutInflater.inflate(R.layout.activity_scan_result, null, false)

        // Every required child view must be present in the inflated layout
        fun missingView(parent: View, id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))

        ViewBindings.findChildViewById<View>(rootView, R.id.adsBanner) ?: missingView(rootView, R.id.adsBanner)
        // The cast also throws a ClassCastException if the view found is not a MaterialButton.
        val btnCancel = ViewBindings.findChildViewById<View>(rootView, R.id.btnCancel) as MaterialButton? ?: missingView(rootView, R.id.btnCancel)
        val btnSave = ViewBindings.findChildViewById<View>(rootView, R.id.btnSave) as MaterialButton? ?: missingView(rootView, R.id.btnSave)
        ViewBindings.findChildViewById<View>(rootView, R.id.imageView)
            ?: missingView(rootView, R.id.imageView)
        ViewBindings.findChildViewById<View>(rootView, R.id.mToolbar) ?: missingView(rootView, R.id.mToolbar)
        ViewBindings.findChildViewById<View>(rootView, R.id.rl) ?: missingView(rootView, R.id.rl)
        val rlScan = ViewBindings.findChildViewById<View>(rootView, R.id.rlScan) as FrameLayout? ?: missingView(rootView, R.id.rlScan)
        ViewBindings.findChildViewById<View>(rootView, R.id.scanEdit) ?: missingView(rootView, R.id.scanEdit)
        val scanRoot: View = ViewBindings.findChildViewById<View>(rootView, R.id.scanRL) ?: missingView(rootView, R.id.scanRL)
        ViewBindings.findChildViewById<View>(scanRoot, R.id.ll_call) ?: missingView(scanRoot, R.id.ll_call)
        ViewBindings.findChildViewById<View>(scanRoot, R.id.ll_contact) ?: missingView(scanRoot, R.id.ll_contact)
        ViewBindings.findChildViewById<View>(scanRoot, R.id.ll_copy) ?: missingView(scanRoot, R.id.ll_copy)
        ViewBindings.findChildViewById<View>(scanRoot, R.id.ll_edit) ?: missingView(scanRoot, R.id.ll_edit)
        ViewBindings.findChildViewById<View>(scanRoot, R.id.ll_email) ?: missingView(scanRoot, R.id.ll_email)
        ViewBindings.findChildViewById<View>(scanRoot, R.id.ll_event) ?: missingView(scanRoot, R.id.ll_event)
        ViewBindings.findChildViewById<View>(scanRoot, R.id.ll_map) ?: missingView(scanRoot, R.id.ll_map)
        ViewBindings.findChildViewById<View>(scanRoot, R.id.ll_search) ?: missingView(scanRoot, R.id.ll_search)
        ViewBindings.findChildViewById<View>(scanRoot, R.id.ll_share) ?: missingView(scanRoot, R.id.ll_share)
        ViewBindings.findChildViewById<View>(scanRoot, R.id.ll_sms) ?: missingView(scanRoot, R.id.ll_sms)
        ViewBindings.findChildViewById<View>(scanRoot, R.id.ll_view) ?: missingView(scanRoot, R.id.ll_view)
        ViewBindings.findChildViewById<View>(scanRoot, R.id.ll_wifi) ?: missingView(scanRoot, R.id.ll_wifi)
        ViewBindings.findChildViewById<View>(rootView, R.id.tvType) ?: missingView(rootView, R.id.tvType)
        binding = ButtonBarBinding(rootView as RelativeLayout, btnCancel, btnSave, rlScan)
    }

    /**
     * Null until bindView has built the binding.
     */
    override fun getView(): View? = binding?.root

    /**
     * Setup runs in an order that matters. The toolbar and preferences come first, then every view
     * lookup, because showResultDetails writes into those views. The model is read from the
     * intent, the payload is parsed, and only then is the edit or view mode applied on top.
     */
    override fun initialize() {

        toolbar = findViewById<MaterialToolbar>(R.id.mToolbar)
        setSupportActionBar(toolbar)

        if (supportActionBar != null) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.show()
        }

        preferences = PreferenceHolder(this)
        databaseHelper = QrRepository(this)
        // The preference reads go through preferences.preferences, which is available only after
        // the line above assigns it.
        autoOpenEnabled = preferences.preferences.getBoolean("openAuto", false)
        copyClipboardEnabled = preferences.preferences.getBoolean("copyClipboard", false)

        toRow = findViewById(R.id.toRL)
        smsRow = findViewById(R.id.smsRL)
        mailRow = findViewById(R.id.mailRL)
        startDateLayout = findViewById(R.id.tdSRL)
        endDateLayout = findViewById(R.id.tdERL)
        organizationLayout = findViewById(R.id.orgRL)
        addressLayout = findViewById(R.id.addRL)
        urlLayout = findViewById(R.id.urlRL)
        searchRow = findViewById(R.id.searchRL)
        zipLayout = findViewById(R.id.zipRL)
        cityLayout = findViewById(R.id.cityRL)
        countryLayout = findViewById(R.id.conRL)
        contactPickerLayout = findViewById(R.id.contactpicker)
        primaryEdit = findViewById(R.id.edit1)
        secondaryEdit = findViewById(R.id.edit2)
        tertiaryEdit = findViewById(R.id.edit3)
        startDateEdit = findViewById(R.id.edit4)
        endDateEdit = findViewById(R.id.edit5)
        organizationEdit = findViewById(R.id.edit6)
        addressEdit = findViewById(R.id.edit7)
        urlEdit = findViewById(R.id.edit8)
        zipEdit = findViewById(R.id.edit10)
        cityEdit = findViewById(R.id.edit11)
        countryEdit = findViewById(R.id.edit12)
        editLabel = findViewById(R.id.tvEdit)
        label1 = findViewById(R.id.tv1)
        label2 = findViewById(R.id.tv2)
        label3 = findViewById(R.id.tv3)
        label4 = findViewById(R.id.tv7)
        label5 = findViewById(R.id.tv10)
        cityLabel = findViewById(R.id.tv11)
        editButton = findViewById(R.id.ll_edit)
        copyButton = findViewById(R.id.ll_copy)
        shareButton = findViewById(R.id.ll_share)
        viewButton = findViewById(R.id.ll_view)
        callButton = findViewById(R.id.ll_call)
        contactButton = findViewById(R.id.ll_contact)
        emailButton = findViewById(R.id.ll_email)
        mapButton = findViewById(R.id.ll_map)
        smsButton = findViewById(R.id.ll_sms)
        searchButton = findViewById(R.id.ll_search)
        eventButton = findViewById(R.id.ll_event)
        wifiButton = findViewById(R.id.ll_wifi)
        scanLayout = findViewById(R.id.scanRL)
        scanEditLayout = findViewById(R.id.scanEdit)

        // The actions wired here do not depend on the code type. The per-type listeners are set in
        // showResultDetails and in the edit branch.
        binding?.firstButton?.setOnClickListener(DialogClickListener2(this, 4))
        copyButton?.setOnClickListener(ClickDispatcher(this, 4))
        shareButton?.setOnClickListener(DispatchClickListener(this, 2))
        viewButton?.setOnClickListener(ViewClickListener(this, 4))
        editButton?.setOnClickListener(ClickListener(this, 3))

        // Throws if the extra is missing or is not a QrModel. Every later step relies on this
        // model.
        qrModel = intent.getSerializableExtra("requestQRModel") as QrModel
        // A null note or content becomes the four-character text "null", because toString on a
        // null receiver returns that.
        rawContent = qrModel?.note.toString()
        displayText = qrModel?.content.toString()
        val codeTypeTextView =  findViewById<TextView>(R.id.tvType)
        codeTypeTextView.text = qrModel?.title

        println("ScanResultActivity.initializeViews " + qrModel?.content)

        val banner: LinearLayout = findViewById(R.id.adsBanner)
        banner.addView(getBannerAds())

        try {
            // UTF-8 is always supported, so the catch only logs and leaves encodedContent null.
            encodedContent = URLEncoder.encode(rawContent, "UTF-8")
            println("ScanResultActivity.barcodeResult encode $encodedContent")
        } catch (exception: UnsupportedEncodingException) {
            exception.printStackTrace()
        }
        // Both flags default to false when there are no extras or the key is absent.
        isEditEnabled = intent.extras != null && intent.extras!!.getBoolean("isEditEnable", false)
        val isFromDashboard = intent.extras != null && intent.extras!!.getBoolean("fromDashboard", false)

        // Parsing runs before the edit branch, so the edit form starts from the parsed values.
        // Edit mode then reveals every row for the type, including empty ones.
        showResultDetails(qrModel?.title)

        if (isEditEnabled) {
            toolbar?.setTitle(resources.getString(R.string.edit_details))
            editLabel?.visibility = View.VISIBLE
            scanEditLayout?.visibility = View.VISIBLE
            scanLayout?.visibility = View.GONE

            // Each type reveals its rows, relabels them with imp_suffix and gives secondButton its
            // save listener. A title not listed here gets no save listener at all.
            when(qrModel?.title.toString()){
                "Address" -> {
                    toRow?.visibility = View.VISIBLE
                    smsRow?.visibility = View.VISIBLE
                    mailRow?.visibility = View.VISIBLE
                    organizationLayout?.visibility = View.VISIBLE
                    addressLayout?.visibility = View.VISIBLE
                    urlLayout?.visibility = View.VISIBLE
                    zipLayout?.visibility = View.VISIBLE
                    cityLayout?.visibility = View.VISIBLE
                    countryLayout?.visibility = View.VISIBLE
                    secondaryEdit?.inputType = 2
                    tertiaryEdit?.inputType = 208
                    // imp_suffix is a format string that takes the plain label as its argument.
                    label1?.text = resources.getString(R.string.imp_suffix, resources.getString(R.string.full_name))
                    label2?.text = resources.getString(R.string.imp_suffix, resources.getString(R.string.phone_no))
                    label3?.text = resources.getString(R.string.imp_suffix, resources.getString(R.string.email_id))
                    label4?.text = resources.getString(R.string.imp_suffix, resources.getString(R.string.address))
                    label5?.text = resources.getString(R.string.imp_suffix, resources.getString(R.string.zip_code))
                    cityLabel?.text =
                        resources.getString(R.string.imp_suffix, resources.getString(R.string.city))
                    binding?.secondButton?.setOnClickListener(AddressSaveClickListener(this, 1))
                }

                "Email" -> {
                    toRow?.visibility = View.VISIBLE
                    smsRow?.visibility = View.VISIBLE
                    mailRow?.visibility = View.VISIBLE
                    primaryEdit?.inputType = 208
                    label1?.text =
                        resources.getString(R.string.imp_suffix, resources.getString(R.string.email_id))
                    label2?.text =
                        resources.getString(R.string.imp_suffix, resources.getString(R.string.subject))
                    label3?.text = resources.getString(R.string.imp_suffix, resources.getString(R.string.message))
                    binding?.secondButton?.setOnClickListener(EmailSaveClickListener(this, 1))
                }

                "Product" -> {
                    toRow?.visibility = View.VISIBLE
                    primaryEdit?.inputType = 2
                    label1?.text =
                        resources.getString(R.string.imp_suffix, resources.getString(R.string.product_no))
                    binding?.secondButton?.setOnClickListener(GenerateClickListener(this, 2))
                }

                "URL" -> {
                    toRow?.visibility = View.VISIBLE
                    label1?.text = resources.getString(R.string.imp_suffix, resources.getString(R.string.url))
                    binding?.secondButton?.setOnClickListener(UrlSaveClickListener(this, 3))
                }

                "Text" -> {
                    toRow?.visibility = View.VISIBLE
                    label1?.text = resources.getString(R.string.imp_suffix, resources.getString(R.string.text))
                    binding?.secondButton?.visibility = View.VISIBLE
                    binding?.secondButton?.setOnClickListener(ActionClickListener3(this, 3))
                }

                "GEO" -> {
                    searchRow?.visibility = View.VISIBLE
                    smsRow?.visibility = View.VISIBLE
                    mailRow?.visibility = View.VISIBLE
                    label2?.text = resources.getString(R.string.imp_suffix, resources.getString(R.string.latitude))
                    label3?.text =
                        resources.getString(R.string.imp_suffix, resources.getString(R.string.longitude))
                    binding?.secondButton?.visibility = View.VISIBLE
                    binding?.secondButton?.setOnClickListener(app.listeners.ActionClickListener(this, 4))
                }

                "Contact" -> {
                    contactPickerLayout?.visibility = View.VISIBLE
                    toRow?.visibility = View.VISIBLE
                    smsRow?.visibility = View.VISIBLE
                    label1?.text =
                        resources.getString(R.string.imp_suffix, resources.getString(R.string.name))
                    label2?.text =
                        resources.getString(R.string.imp_suffix, resources.getString(R.string.contact))
                    secondaryEdit?.inputType = 2
                    binding?.secondButton?.visibility = View.VISIBLE
                    binding?.secondButton?.setOnClickListener(MenuClickListener(this, 4))
                }

                "SMS" -> {
                    toRow?.visibility = View.VISIBLE
                    smsRow?.visibility = View.VISIBLE
                    label1?.text = resources.getString(R.string.imp_suffix, resources.getString(R.string.to))
                    label2?.text =
                        resources.getString(R.string.imp_suffix, resources.getString(R.string.sms))
                    primaryEdit?.inputType = 2
                    binding?.secondButton?.visibility = View.VISIBLE
                    binding?.secondButton?.setOnClickListener(ActionClickListener4(this, 3))
                }

                "Calendar" -> {
                    toRow?.visibility = View.VISIBLE
                    startDateLayout?.visibility = View.VISIBLE
                    endDateLayout?.visibility = View.VISIBLE
                    label1?.text =
                        resources.getString(R.string.imp_suffix, resources.getString(R.string.description))
                    binding?.secondButton?.visibility = View.VISIBLE
                    // Reformats the Date.toString() text written by showResultDetails before the
                    // fields become clickable date pickers.
                    val dateTime1 = convertToCustomFormat(startDateEdit?.text.toString())
                    val dateTime2 = convertToCustomFormat(endDateEdit?.text.toString())
                    startDateEdit?.setText(dateTime1)
                    endDateEdit?.setText(dateTime2)
                    startDateEdit?.setOnClickListener(StartDateClickListener(this, 3))
                    endDateEdit?.setOnClickListener(ShareClickListener(this, 1))
                    binding?.secondButton?.setOnClickListener(CalendarSaveClickListener(this, 2))
                }

                "WIFI" -> {
                    toRow?.visibility = View.VISIBLE
                    smsRow?.visibility = View.VISIBLE
                    mailRow?.visibility = View.VISIBLE
                    label1?.text =
                        resources.getString(R.string.imp_suffix, resources.getString(R.string.encryption))
                    label2?.text =
                        resources.getString(R.string.imp_suffix, resources.getString(R.string.ssid))
                    label3?.text =
                        resources.getString(R.string.imp_suffix, resources.getString(R.string.password))
                    primaryEdit?.filters = arrayOf<InputFilter>(InputFilter.AllCaps())
                    binding?.secondButton?.visibility = View.VISIBLE
                    binding?.secondButton?.setOnClickListener(WifiSaveClickListener(this, 1))
                }
            }

            // The spinner entries come from a.g. The index stored under "onTimeCount" sets both
            // the selection and countryTime, so it must be a valid index into a.g or these lines
            // throw.
            val timeSpinner = findViewById<Spinner>(R.id.spinner)
            val countryTimes = a.g
            val timeAdapter = ArrayAdapter(
                    this,
                    android.R.layout.simple_spinner_item,
                    countryTimes
            )
            timeAdapter.setDropDownViewResource(
                    android.R.layout.simple_spinner_dropdown_item
            )
            timeSpinner.adapter = timeAdapter
            timeSpinner.setSelection(preferences.preferences.getInt("onTimeCount", 0))
            countryTime = countryTimes[preferences.preferences.getInt("onTimeCount", 0)]
            timeSpinner.onItemSelectedListener = CountrySelectedListener(this)
            try {
                println("ScanResultActivity.setCountryTime $countryTime")
                // Takes the third space-separated word. An entry "A B C" gives "C". Fewer than
                // three words, or a null entry, throw here and leave countryCode "".
                countryCode = countryTime!!.split(" ").toTypedArray()[2]
                println("ScanResultActivity.setCountryTime $countryCode")
            } catch (exception: Exception) {
                countryCode = ""
            }
        } else {
            // View mode runs each text field through disableEditText. The date fields are not
            // included.
            disableEditText(primaryEdit)
            disableEditText(secondaryEdit)
            disableEditText(tertiaryEdit)
            disableEditText(organizationEdit)
            disableEditText(addressEdit)
            disableEditText(urlEdit)
            disableEditText(zipEdit)
            disableEditText(cityEdit)
            disableEditText(countryEdit)
            var url: String
            // Auto-open happens only when the preference is on and the intent came with
            // fromDashboard. The whole displayText is parsed as a Uri, even for non-URL types.
            if (autoOpenEnabled && isFromDashboard) {
                try {
                    url = displayText
                    // The flag is set to false before the external activity starts.
                    AdManager.showAdOnResume = false
                    try {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse(url)
                        intent.addCategory(Intent.CATEGORY_BROWSABLE)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(intent)
                    } catch (exception: Exception) {
                        Toast.makeText(this, "Something went wrong", Toast.LENGTH_LONG).show()
                    }
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }
            // This runs independently of auto-open, so both can happen on the same start.
            if (copyClipboardEnabled) {
                url = displayText
                val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("text", url)
                clipboard.setPrimaryClip(clip)
                Toast.makeText(this, "Copy To Clipboard", Toast.LENGTH_SHORT).show()
            }

        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_scan_result, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Home finishes the activity and returns true. Delete only opens a confirmation dialog, whose
     * Yes button gets DeleteConfirmListener with this activity, and then falls through to the
     * superclass result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }

            R.id.menu_delete -> {
                // The rounded-corners drawable replaces the dialog builder's background before the
                // dialog is created.
                MaterialAlertDialogBuilder(this, R.style.Theme_MyApp_Dialog).apply {
                    background = ContextCompat.getDrawable(this@ScanResultActivity, R.drawable.round_corners)
                    setTitle(resources.getString(R.string.delete_image))
                    setMessage(resources.getString(R.string.photo_delete_msg))
                            .setPositiveButton(resources.getString(R.string.yes),
                                    DeleteConfirmListener(this@ScanResultActivity)
                            )
                            .setNegativeButton(resources.getString(R.string.no),
                                    DeleteCancelListener()
                            )
                }.create().show()
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
