/*
 * Builds a form for creating one kind of QR code, picked by the integer "position" extra of the
 * launching intent. init shows the rows that type needs, relabels the shared inputs and attaches a
 * type-specific listener to the generate button. Those listener classes live elsewhere and work
 * through this activity's @JvmField fields (inputs, last generated text, dates, coordinates, time
 * zone), so the fields act as state shared across classes. Contact picking runs from a
 * READ_CONTACTS check through the permission callback to onActivityResult, which copies the picked
 * name and number into the inputs. saveQrCode checks for duplicates, writes the bitmap to the
 * gallery, stores a history record, opens the result page and closes this form.
 */
package com.tools.qr.activities

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.provider.ContactsContract
import android.provider.Settings
import android.text.InputFilter
import android.text.InputType
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.a_2
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.search.k_2
import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R
import com.tools.qr.base.BaseActivity
import app.click.ActionClickListener
import app.click.ClickDispatcher
import app.click.DatePickerListener
import app.click.GenerateClickListener
import app.click.PlaceSelectListener
import app.click.SaveQrTask
import app.click.SecondSpinnerListener
import app.click.TimeZoneSelectListener
import app.drive.MultiActionClickListener
import app.listeners.ActionClickListener2
import app.listeners.MenuClickListener
import app.listeners.ResultActionListener
import app.callback.DuplicateCheckListener
import app.model.QrModel
import app.database.tasks.QrRepository
import app.database.tasks.UpdateItemTask
import app.qrcode.PreferenceHolder
import app.qrcode.QrUtils
import ads.loader.AdManager
import placesapi.PlacesService
import placesadapter.PlacesAdapter
import com.tools.qr.activities.PlaceDetailsListener
import places.PlaceDetails
import runnables.ActivityRunnable
import layout.RelativeLayoutBinding
import java.util.Calendar

class CreateQRActivity : BaseActivity() {
    /**
     * Request code for the contact form's pick. It is used both for the permission request and for
     * the picker activity, and onRequestPermissionsResult and onActivityResult match on it to fill
     * both the name and the number inputs.
     */
    @JvmField
    val pickContactRequest = 2250
    /**
     * Request code for the SMS form's pick. It runs the same permission and picker round trip as
     * pickContactRequest, but its result fills only firstInput with a phone number.
     */
    @JvmField
    val pickSmsRequest = 2251
    /**
     * Set by bindView only after every required view id has been found; until then it stays null
     * and getView returns null.
     */
    @JvmField
    var binding: RelativeLayoutBinding? = null
    /**
     * Created in init. initialize dereferences it with !! right after calling init, so init must
     * run before any preference read.
     */
    @JvmField
    var preferences: PreferenceHolder? = null
    @JvmField
    var searchLayout: RelativeLayout? = null
    @JvmField
    var toLayout: RelativeLayout? = null
    @JvmField
    var smsLayout: RelativeLayout? = null
    @JvmField
    var mailLayout: RelativeLayout? = null
    @JvmField
    var startTimeLayout: RelativeLayout? = null
    @JvmField
    var endTimeLayout: RelativeLayout? = null
    @JvmField
    var organizationLayout: RelativeLayout? = null
    @JvmField
    var addLayout: RelativeLayout? = null
    @JvmField
    var urlLayout: RelativeLayout? = null
    @JvmField
    var zipLayout: RelativeLayout? = null
    @JvmField
    var cityLayout: RelativeLayout? = null
    @JvmField
    var countryLayout: RelativeLayout? = null
    @JvmField
    var contactPickerLayout: RelativeLayout? = null
    /**
     * The input fields are shared by all code types, and their meaning depends on position:
     * firstInput holds a full name for position 0, an email for 1, a product number for 2 and a
     * recipient number for 7. There is no ninth input; the fields map to edit1 to edit8 and edit10
     * to edit12.
     */
    @JvmField
    var firstInput: EditText? = null
    @JvmField
    var secondInput: EditText? = null
    @JvmField
    var thirdInput: EditText? = null
    @JvmField
    var fourthInput: EditText? = null
    @JvmField
    var fifthInput: EditText? = null
    @JvmField
    var sixthInput: EditText? = null
    @JvmField
    var seventhInput: EditText? = null
    @JvmField
    var eighthInput: EditText? = null
    @JvmField
    var tenthInput: EditText? = null
    @JvmField
    var eleventhInput: EditText? = null
    @JvmField
    var twelfthInput: EditText? = null
    /**
     * The labels do not follow the view ids in order: label4 is tv7, label5 is tv10 and label6 is
     * tv11. init fills them per type.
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
    var label6: TextView? = null
    @JvmField
    var typeLabel: TextView? = null
    @JvmField
    var generateButton: Button? = null
    @JvmField
    var contactButton: Button? = null
    @JvmField var lastText = ""
    /** Display text and encoded payload of the last generated code (set by the generate listeners). */
    @JvmField var lastSubject: String = ""
    @JvmField var lastTime: String = ""
    @JvmField
    var selectedMonth = 0
    @JvmField
    var selectedYear = 0
    /**
     * Replaced with a fresh instance each time showDatePicker runs, so it always holds the moment
     * the last picker was opened.
     */
    @JvmField
    var calendar: Calendar? = null
    @JvmField
    var placesAutoComplete: AutoCompleteTextView? = null
    /**
     * Set as strings by PlaceDetailsCallback once a place has been resolved. They stay null on the
     * geo form until then.
     */
    @JvmField
    var latitude: String? = null
    @JvmField
    var longitude: String? = null
    @JvmField
    var startDateValue = ""
    @JvmField
    var endDateValue = ""
    /**
     * Entry of the first spinner's list at the saved "onTimeCount" index. timeZoneCode holds its
     * third space-separated token: an entry shaped "x y z" gives "z". If the entry has fewer than
     * three tokens, timeZoneCode is "".
     */
    @JvmField
    var selectedTimeZone: String? = null
    @JvmField
    var timeZoneCode: String? = null
    @JvmField
    var pendingTitle: String? = null
    @JvmField
    var pendingNote: String? = null
    /**
     * Created in init. saveQrCode skips the database write when this is still null, but it still
     * saves the image and finishes.
     */
    @JvmField
    var qrHistoryRepository: QrRepository? = null
    /**
     * Opens a date dialog preset to today's year, month and day. startOrEnd is handed unchanged to
     * DatePickerListener and also decides below whether past dates are blocked.
     */
    fun showDatePicker(startOrEnd: Int) {
        calendar = Calendar.getInstance()
        val year = calendar!!.get(Calendar.YEAR)
        val month = calendar!!.get(Calendar.MONTH)
        val selectedDate = calendar!!.get(Calendar.DAY_OF_MONTH)
        val datePickerDialog = DatePickerDialog(
            this, DatePickerListener(
                this, startOrEnd
            ), year, month, selectedDate
        )
        // Only when startOrEnd is 1 is a lower bound set. Subtracting 1000 ms places minDate just
        // before the current instant, so today stays selectable while earlier days are disabled.
        // Any other value, such as 2, leaves the picker unbounded.
        if (startOrEnd == 1) {
            datePickerDialog.datePicker.minDate = System.currentTimeMillis() - 1000
        }
        datePickerDialog.show()
    }

    /**
     * option serves as the request code for both the picker and the permission request. Only
     * pickContactRequest and pickSmsRequest are matched in onActivityResult and
     * onRequestPermissionsResult, so any other value is ignored there. Picking from the Phone
     * content URI returns a phone row, which is why the result handler can read NUMBER and
     * DISPLAY_NAME straight from it.
     */
    fun pickContact(option: Int) {
        if (ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            val intent = Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI)
            startActivityForResult(intent, option)
        } else {
            // Without the permission, no picker is started yet. onRequestPermissionsResult later
            // starts it with the same code if access is granted.
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_CONTACTS), option)
        }
    }

    /**
     * Picks both the message and the positive action from shouldRequestPermissionRationale. When
     * it returns false, the header is the "don't ask" text and Grant opens this app's system
     * settings page. When it returns true, Grant asks for READ_CONTACTS again with the same
     * option, which returns to onRequestPermissionsResult. Deny only closes the dialog.
     */
    fun showPermissionRationale(permission: Array<String>, option: Int) {
        var nextStep: String
        if (!shouldRequestPermissionRationale(permission)) {
            nextStep = resources.getString(R.string.dont_ask_permission_header)
        } else {
            nextStep = resources.getString(R.string.permission_header)
        }
        showADialog(nextStep, "Grant", "Deny", object : BaseActivity.ClickListener {
            override fun onNegativeClick(dialog: DialogInterface) {
                dialog?.dismiss()
            }

            override fun onPositiveClick(dialog: DialogInterface) {
                if (!shouldRequestPermissionRationale(permission)) {
                    // Cleared before leaving for the system settings screen, so the flag reads
                    // false when the user comes back to the app.
                    AdManager.showAdOnResume = false
                    val intent = Intent()
                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    // A URI of the form "package:<this app's package>" points the settings action
                    // at this app's own details page.
                    intent.data = Uri.fromParts("package", packageName, null)
                    startActivity(intent)
                } else {
                    // The re-request always asks for READ_CONTACTS, whatever the permission array
                    // holds, and reuses option so the result is routed to the same branch.
                    ActivityCompat.requestPermissions(this@CreateQRActivity, arrayOf(Manifest.permission.READ_CONTACTS), option)
                }
                dialog?.dismiss()
            }
        })
    }

    /**
     * SaveQrTask checks content against stored codes and reports through onCheckResult. A
     * duplicate shows only a toast: nothing is written and the form stays open. Otherwise the
     * steps run in order: gallery save, record build, database write, refresh broadcast, result
     * page, toast, finish. title and note are copied into the record unchanged.
     */
    fun saveQrCode(bitmap: Bitmap, format: String, content: String, title: String, note: String) {
        SaveQrTask(this, content, object : DuplicateCheckListener {
            override fun onCheckResult(isDuplicate: Boolean) {
                if (isDuplicate) {
                    showToastMsg(resources.getString(R.string.duplicate_prevent_text))
                } else {
                    // Writes the bitmap to the device gallery. The returned name is kept on the
                    // record built below.
                    val fileName = QrUtils.saveImageToGallery(this@CreateQRActivity, bitmap)
                    val qrRecord = QrModel()
                    qrRecord.content = content
                    qrRecord.format = format
                    qrRecord.timestamp = System.currentTimeMillis()
                    qrRecord.date = fileName
                    qrRecord.title = title
                    qrRecord.note = note
                    // A new record always starts out as not a favourite.
                    qrRecord.favorite = false
                    if (null != qrHistoryRepository) UpdateItemTask(qrHistoryRepository!!, qrRecord).execute()
                    // Broadcast after the database task is started, so listeners elsewhere can
                    // reload the history list.
                    QrUtils.sendRefreshBroadcast(this@CreateQRActivity)
                    showScanResultPage(qrRecord, false)
                    showToastMsg(resources.getString(R.string.qr_created_successfully))
                    // finish runs last, after the result page has been started, so this creation
                    // form is not left on the back stack behind it.
                    finish()
                }
            }

        }).execute()
    }

    /**
     * Inflates the layout without a parent and checks each required id in turn. Before each check,
     * i is set to the id being checked, so the catch can name the missing view. For example, a
     * layout lacking spinner2 fails with "Missing required view with ID: " followed by that id's
     * resource name. The root must be a RelativeLayout, and that cast is not covered by the catch.
     */
    override fun bindView() {
        val root = layoutInflater.inflate(R.layout.activity_create_qr, null, false)
        var i = R.id.addRL
        try {
            if (root.findViewById<View>(R.id.addRL) == null) throw NullPointerException()
            i = R.id.adsBanner
            if (root.findViewById<View>(R.id.adsBanner) == null) throw NullPointerException()
            i = R.id.cityRL
            if (root.findViewById<View>(R.id.cityRL) == null) throw NullPointerException()
            i = R.id.conRL
            if (root.findViewById<View>(R.id.conRL) == null) throw NullPointerException()
            i = R.id.contactBtn
            if (root.findViewById<View>(R.id.contactBtn) == null) throw NullPointerException()
            i = R.id.contactpicker
            if (root.findViewById<View>(R.id.contactpicker) == null) throw NullPointerException()
            i = R.id.edit1
            if (root.findViewById<View>(R.id.edit1) == null) throw NullPointerException()
            i = R.id.edit10
            if (root.findViewById<View>(R.id.edit10) == null) throw NullPointerException()
            i = R.id.edit11
            if (root.findViewById<View>(R.id.edit11) == null) throw NullPointerException()
            i = R.id.edit12
            if (root.findViewById<View>(R.id.edit12) == null) throw NullPointerException()
            i = R.id.edit2
            if (root.findViewById<View>(R.id.edit2) == null) throw NullPointerException()
            i = R.id.edit3
            if (root.findViewById<View>(R.id.edit3) == null) throw NullPointerException()
            i = R.id.edit4
            if (root.findViewById<View>(R.id.edit4) == null) throw NullPointerException()
            i = R.id.edit5
            if (root.findViewById<View>(R.id.edit5) == null) throw NullPointerException()
            i = R.id.edit6
            if (root.findViewById<View>(R.id.edit6) == null) throw NullPointerException()
            i = R.id.edit7
            if (root.findViewById<View>(R.id.edit7) == null) throw NullPointerException()
            i = R.id.edit8
            if (root.findViewById<View>(R.id.edit8) == null) throw NullPointerException()
            i = R.id.fromBtn
            if (root.findViewById<View>(R.id.fromBtn) == null) throw NullPointerException()
            i = R.id.generate_qr
            if (root.findViewById<View>(R.id.generate_qr) == null) throw NullPointerException()
            i = R.id.imageView
            if (root.findViewById<View>(R.id.imageView) == null) throw NullPointerException()
            i = R.id.ll
            if (root.findViewById<View>(R.id.ll) == null) throw NullPointerException()
            i = R.id.mailRL
            if (root.findViewById<View>(R.id.mailRL) == null) throw NullPointerException()
            i = R.id.orgRL
            if (root.findViewById<View>(R.id.orgRL) == null) throw NullPointerException()
            i = R.id.places_autocomplete
            if (root.findViewById<View>(R.id.places_autocomplete) == null) throw NullPointerException()
            i = R.id.rl
            if (root.findViewById<View>(R.id.rl) == null) throw NullPointerException()
            i = R.id.searchRL
            if (root.findViewById<View>(R.id.searchRL) == null) throw NullPointerException()
            i = R.id.smsRL
            if (root.findViewById<View>(R.id.smsRL) == null) throw NullPointerException()
            i = R.id.spinner
            if (root.findViewById<View>(R.id.spinner) == null) throw NullPointerException()
            i = R.id.spinner2
            if (root.findViewById<View>(R.id.spinner2) == null) throw NullPointerException()
            i = R.id.tdERL
            if (root.findViewById<View>(R.id.tdERL) == null) throw NullPointerException()
            i = R.id.tdSRL
            if (root.findViewById<View>(R.id.tdSRL) == null) throw NullPointerException()
            i = R.id.toBtn
            if (root.findViewById<View>(R.id.toBtn) == null) throw NullPointerException()
            i = R.id.toRL
            if (root.findViewById<View>(R.id.toRL) == null) throw NullPointerException()
            i = R.id.toolbar
            if (root.findViewById<View>(R.id.toolbar) == null) throw NullPointerException()
            i = R.id.tv1
            if (root.findViewById<View>(R.id.tv1) == null) throw NullPointerException()
            i = R.id.tv10
            if (root.findViewById<View>(R.id.tv10) == null) throw NullPointerException()
            i = R.id.tv11
            if (root.findViewById<View>(R.id.tv11) == null) throw NullPointerException()
            i = R.id.tv12
            if (root.findViewById<View>(R.id.tv12) == null) throw NullPointerException()
            i = R.id.tv2
            if (root.findViewById<View>(R.id.tv2) == null) throw NullPointerException()
            i = R.id.tv3
            if (root.findViewById<View>(R.id.tv3) == null) throw NullPointerException()
            i = R.id.tv6
            if (root.findViewById<View>(R.id.tv6) == null) throw NullPointerException()
            i = R.id.tv7
            if (root.findViewById<View>(R.id.tv7) == null) throw NullPointerException()
            i = R.id.tv8
            if (root.findViewById<View>(R.id.tv8) == null) throw NullPointerException()
            i = R.id.tv9
            if (root.findViewById<View>(R.id.tv9) == null) throw NullPointerException()
            i = R.id.tvType
            if (root.findViewById<View>(R.id.tvType) == null) throw NullPointerException()
            i = R.id.txt
            if (root.findViewById<View>(R.id.txt) == null) throw NullPointerException()
            i = R.id.urlRL
            if (root.findViewById<View>(R.id.urlRL) == null) throw NullPointerException()
            i = R.id.zipRL
            if (root.findViewById<View>(R.id.zipRL) == null) throw NullPointerException()
            // Reached only when every lookup above found its view, so binding is never set to a
            // half-checked layout.
            this.binding = RelativeLayoutBinding(root as RelativeLayout)
        } catch (e: NullPointerException) {
            throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(i)))
        }
    }

    /**
     * Null until bindView has succeeded.
     */
    override fun getView(): View? = binding?.root

    /**
     * Creates the repository and preferences first, sets the toolbar with an up arrow and caches
     * every view. It then configures the form from the "position" extra. With no extras at all, or
     * a position outside 0 to 9, no rows are shown and no listener is attached to the generate
     * button.
     */
    fun init() {
        qrHistoryRepository = QrRepository(this)
        preferences = PreferenceHolder(this)
        val toolbar = findViewById<MaterialToolbar>(R.id.toolbar)
        this.setSupportActionBar(toolbar)
        val menu = this.supportActionBar
        if (menu != null) {
            menu.setDisplayHomeAsUpEnabled(true)
        }
        toLayout = findViewById(R.id.toRL)
        smsLayout = findViewById(R.id.smsRL)
        mailLayout = findViewById(R.id.mailRL)
        startTimeLayout = findViewById(R.id.tdSRL)
        endTimeLayout = findViewById(R.id.tdERL)
        organizationLayout = findViewById(R.id.orgRL)
        addLayout = findViewById(R.id.addRL)
        urlLayout = findViewById(R.id.urlRL)
        searchLayout = findViewById(R.id.searchRL)
        zipLayout = findViewById(R.id.zipRL)
        cityLayout = findViewById(R.id.cityRL)
        countryLayout = findViewById(R.id.conRL)
        contactPickerLayout = findViewById(R.id.contactpicker)
        firstInput = findViewById(R.id.edit1)
        secondInput = findViewById(R.id.edit2)
        thirdInput = findViewById(R.id.edit3)
        fourthInput = findViewById(R.id.edit4)
        fifthInput = findViewById(R.id.edit5)
        sixthInput = findViewById(R.id.edit6)
        seventhInput = findViewById(R.id.edit7)
        eighthInput = findViewById(R.id.edit8)
        tenthInput = findViewById(R.id.edit10)
        eleventhInput = findViewById(R.id.edit11)
        twelfthInput = findViewById(R.id.edit12)
        label1 = findViewById(R.id.tv1)
        label2 = findViewById(R.id.tv2)
        label3 = findViewById(R.id.tv3)
        label4 = findViewById(R.id.tv7)
        label5 = findViewById(R.id.tv10)
        label6 = findViewById(R.id.tv11)
        typeLabel = findViewById(R.id.tvType)
        placesAutoComplete = findViewById(R.id.places_autocomplete)
        generateButton = findViewById(R.id.generate_qr)
        contactButton = findViewById(R.id.contactBtn)
        val bundle = this.intent.extras
        if (bundle != null) {
            // Bundle.getInt gives 0 when the key is absent, so extras without a "position" entry
            // open the address form.
            val position = bundle.getInt("position")

            // Position 0 shows the most rows: name, phone, email, organisation, address, URL, zip,
            // city and country. The required fields get the imp_suffix label format. The phone
            // input is set to numeric entry.
            if (position == 0) {
                typeLabel?.text = resources.getString(R.string.address)
                toLayout?.visibility = View.VISIBLE
                smsLayout?.visibility = View.VISIBLE
                mailLayout?.visibility = View.VISIBLE
                organizationLayout?.visibility = View.VISIBLE
                addLayout?.visibility = View.VISIBLE
                urlLayout?.visibility = View.VISIBLE
                zipLayout?.visibility = View.VISIBLE
                cityLayout?.visibility = View.VISIBLE
                countryLayout?.visibility = View.VISIBLE
                secondInput?.inputType = InputType.TYPE_CLASS_NUMBER
                thirdInput?.inputType = InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS
                label1?.text = resources.getString(R.string.imp_suffix, resources.getString(R.string.full_name))
                label2?.text = resources.getString(R.string.imp_suffix, resources.getString(R.string.phone_no))
                label3?.text = resources.getString(R.string.imp_suffix, resources.getString(R.string.email_id))
                label4?.text = resources.getString(R.string.imp_suffix, resources.getString(R.string.address))
                label5?.text = resources.getString(R.string.imp_suffix, resources.getString(R.string.zip_code))
                label6?.text = resources.getString(R.string.imp_suffix, resources.getString(R.string.city))
                generateButton?.visibility = View.VISIBLE
                // Each branch passes a small integer to its listener. Several listener classes
                // share a simple name across packages, so the fully qualified names in later
                // branches choose which class is built.
                generateButton?.setOnClickListener(MultiActionClickListener(this, 2))
            } else if (position == 1) {
                // Email form: recipient, subject and message use the first three rows.
                typeLabel?.text = resources.getString(R.string.email)
                toLayout?.visibility = View.VISIBLE
                smsLayout?.visibility = View.VISIBLE
                mailLayout?.visibility = View.VISIBLE
                firstInput?.inputType = InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS
                label1?.text = resources.getString(R.string.imp_suffix, resources.getString(R.string.email_id))
                label2?.text = resources.getString(R.string.imp_suffix, resources.getString(R.string.subject))
                label3?.text = resources.getString(R.string.imp_suffix, resources.getString(R.string.message))
                generateButton?.visibility = View.VISIBLE
                generateButton?.setOnClickListener(ActionClickListener(this, 0))
            } else if (position == 2) {
                // Product form: a single numeric input for the product number.
                typeLabel?.text = resources.getString(R.string.product)
                toLayout?.visibility = View.VISIBLE
                firstInput?.inputType = InputType.TYPE_CLASS_NUMBER
                label1?.text = resources.getString(R.string.imp_suffix, resources.getString(R.string.product_no))
                generateButton?.visibility = View.VISIBLE
                // defaultIndex is 0, declared in the companion object.
                generateButton?.setOnClickListener(GenerateClickListener(this, defaultIndex))
            } else if (position == 3) {
                // URL and text forms each use only the first row.
                typeLabel?.text = resources.getString(R.string.url)
                toLayout?.visibility = View.VISIBLE
                label1?.text = resources.getString(R.string.imp_suffix, resources.getString(R.string.url))
                generateButton?.visibility = View.VISIBLE
                generateButton?.setOnClickListener(com.tools.qr.calculator.GenerateClickListener(this, 1))
            } else if (position == 4) {
                typeLabel?.text = resources.getString(R.string.text)
                toLayout?.visibility = View.VISIBLE
                label1?.text = resources.getString(R.string.imp_suffix, resources.getString(R.string.text))
                generateButton?.visibility = View.VISIBLE
                generateButton?.setOnClickListener(app.share.ActionClickListener(this, 2))
            } else if (position == 5) {
                // Geo form: the places search row replaces the first input row. Latitude and
                // longitude go on label2 and label3.
                typeLabel?.text = resources.getString(R.string.geo)
                searchLayout?.visibility = View.VISIBLE
                smsLayout?.visibility = View.VISIBLE
                mailLayout?.visibility = View.VISIBLE
                label2?.text = resources.getString(R.string.imp_suffix, resources.getString(R.string.latitude))
                label3?.text = resources.getString(R.string.imp_suffix, resources.getString(R.string.longitude))
                generateButton?.visibility = View.VISIBLE
                // The key comes from a string resource. One PlacesService instance backs both the
                // suggestion adapter and the item-selection listener, so both work against the
                // same service.
                val locationPlacesKey = resources.getString(R.string.location_api_key)
                val placesApi = PlacesService(locationPlacesKey, null, this)
                placesAutoComplete?.setAdapter(PlacesAdapter(this, placesApi))
                placesAutoComplete?.onItemClickListener = PlaceSelectListener(this, placesApi)
                generateButton?.setOnClickListener(app.listeners.ActionClickListener(this, 3))
            } else if (position == 6) {
                // Contact form: the picker row is shown, and labels 1 and 2 become name and
                // number. This matches onActivityResult, which writes the name to firstInput and
                // the number to secondInput.
                typeLabel?.text = resources.getString(R.string.contact)
                contactPickerLayout?.visibility = View.VISIBLE
                toLayout?.visibility = View.VISIBLE
                smsLayout?.visibility = View.VISIBLE
                label1?.text = resources.getString(R.string.imp_suffix, resources.getString(R.string.name))
                label2?.text = resources.getString(R.string.imp_suffix, resources.getString(R.string.contact))
                secondInput?.inputType = InputType.TYPE_CLASS_NUMBER
                generateButton?.visibility = View.VISIBLE
                // The contact button has its own listener here; the generate button's listener is
                // separate.
                contactButton?.setOnClickListener(MenuClickListener(this, 3))
                generateButton?.setOnClickListener(ResultActionListener(this, 2))
            } else if (position == 7) {
                // SMS form: firstInput is the numeric recipient, which is the only field the SMS
                // pick result fills.
                typeLabel?.text = resources.getString(R.string.sms)
                contactPickerLayout?.visibility = View.VISIBLE
                toLayout?.visibility = View.VISIBLE
                smsLayout?.visibility = View.VISIBLE
                label1?.text = resources.getString(R.string.imp_suffix, resources.getString(R.string.to))
                label2?.text = resources.getString(R.string.imp_suffix, resources.getString(R.string.sms))
                firstInput?.inputType = InputType.TYPE_CLASS_NUMBER
                generateButton?.visibility = View.VISIBLE
                contactButton?.setOnClickListener(ActionClickListener2(this, 2))
                generateButton?.setOnClickListener(com.tools.qr.calculator.ActionClickListener2(this, 5))
            } else if (position == 8) {
                // Calendar form: description plus the start and end rows. fourthInput and
                // fifthInput react to taps through their own listeners.
                typeLabel?.text = resources.getString(R.string.calendar)
                toLayout?.visibility = View.VISIBLE
                startTimeLayout?.visibility = View.VISIBLE
                endTimeLayout?.visibility = View.VISIBLE
                label1?.text = resources.getString(R.string.imp_suffix, resources.getString(R.string.description))
                generateButton?.visibility = View.VISIBLE
                fourthInput?.setOnClickListener(k_2(this, 5))
                fifthInput?.setOnClickListener(app.base.ActionClickListener(this, 4))
                generateButton?.setOnClickListener(ClickDispatcher(this, defaultIndex))
            } else if (position == 9) {
                typeLabel?.text = resources.getString(R.string.wifi)
                toLayout?.visibility = View.VISIBLE
                smsLayout?.visibility = View.VISIBLE
                mailLayout?.visibility = View.VISIBLE
                label1?.text = resources.getString(R.string.imp_suffix, resources.getString(R.string.encryption))
                label2?.text = resources.getString(R.string.imp_suffix, resources.getString(R.string.ssid))
                label3?.text = resources.getString(R.string.imp_suffix, resources.getString(R.string.password))
                // Forces typed letters in the encryption field to upper case. Assigning the array
                // replaces any filters the input had before.
                firstInput?.filters = arrayOf<InputFilter>(InputFilter.AllCaps())
                generateButton?.visibility = View.VISIBLE
                generateButton?.setOnClickListener(app.base.GenerateClickListener(this, 1))
            }
        }
    }

    /**
     * init must run first because it creates preferences, which is read with !! on the next lines.
     * The first spinner is restored from "onTimeCount", default 0, and that saved index must lie
     * within the list. selectedTimeZone is taken from the same index, so it matches the spinner
     * even before TimeZoneSelectListener fires.
     */
    override fun initialize() {
        init()
        val onTimeSpinner = findViewById<Spinner>(R.id.spinner)
        val onListTime = a_2.g
        val onTimeSpinnerAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, onListTime)
        onTimeSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        onTimeSpinner.adapter = onTimeSpinnerAdapter
        onTimeSpinner.setSelection(preferences!!.preferences.getInt("onTimeCount", 0))
        selectedTimeZone = onListTime[preferences!!.preferences.getInt("onTimeCount", 0)]
        onTimeSpinner.onItemSelectedListener = TimeZoneSelectListener(this)
        // Extracts the third space-separated token of the selected entry. A null entry or one with
        // fewer than three tokens throws inside the try, for example "a b" with only indices 0 and
        // 1, and countryCode stays "".
        var countryCode = ""
        try {
            println("CreateQRActivity.setCountryTime $selectedTimeZone")
            val parts = selectedTimeZone!!.split(" ").toTypedArray()
            println("CreateQRActivity.setCountryTime ${parts[2]}")
            countryCode = parts[2]
        } catch (e: Exception) {
        }

        timeZoneCode = countryCode
        // The second spinner is not restored from preferences, so it starts at its first entry.
        val secondTimeSpinner = findViewById<Spinner>(R.id.spinner2)
        val offListTime = a_2.f
        val aa = ArrayAdapter(this, android.R.layout.simple_spinner_item, offListTime)
        aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        secondTimeSpinner?.adapter = aa
        secondTimeSpinner?.onItemSelectedListener = SecondSpinnerListener(this)
        val adMobLayout = findViewById<LinearLayout>(R.id.adsBanner)
        // The banner view from BaseActivity is appended to the adsBanner container.
        adMobLayout.addView(getBannerAds())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK is handled; a cancelled pick leaves every input as it was.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == pickContactRequest) {
                val cursor = this.contentResolver.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null)!!
                cursor.moveToFirst()
                cursor.close()
                val contactUri: Uri?
                var phoneUri: Cursor? = null
                try {
                    // A null intent or data URI throws here inside the try. The exception is
                    // printed and no input changes.
                    contactUri = data!!.data
                    phoneUri = this.contentResolver.query(contactUri!!, null, null, null, null)!!
                    // moveToFirst returns false when the returned URI yields no rows. In that case
                    // the user is asked to type the name and number by hand.
                    if (phoneUri.moveToFirst()) {
                        val phoneIndex = phoneUri.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                        val nameIndex = phoneUri.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)

                        // The number goes to secondInput and the name to firstInput, matching the
                        // contact form's labels.
                        secondInput!!.setText(phoneUri.getString(phoneIndex))
                        firstInput!!.setText(phoneUri.getString(nameIndex))
                    } else {
                        showToastMsg(" Sorry!! unable to add, please enter name and number for this contact ")
                    }
                    phoneUri.close()
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }

            } else if (requestCode == pickSmsRequest) {
                val cursor = this.contentResolver.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null)!!
                cursor.moveToFirst()
                cursor.close()
                var contactUri: Uri? = null
                var phoneUri: Cursor? = null
                try {
                    // Same flow as the contact branch, but only the number is read, into
                    // firstInput, which is the SMS form's recipient field.
                    contactUri = data!!.data
                    phoneUri = this.contentResolver.query(contactUri!!, null, null, null, null)!!
                    if (phoneUri.moveToFirst()) {

                        val phoneIndex = phoneUri.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)

                        firstInput!!.setText(phoneUri.getString(phoneIndex))
                    } else {
                        showToastMsg(" Sorry!! unable to add, please enter number for this sms ")
                    }
                    phoneUri.close()
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }

            }
        }
    }

    /**
     * The toolbar up arrow closes the activity. The item is still passed to super and its return
     * value is used.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Only the two pick request codes are handled. An empty grantResults, as when the request is
     * interrupted, counts as a denial and leads to the rationale dialog with the same code.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == pickContactRequest) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // On grant, the picker is started immediately with the same code, so the user does
                // not have to tap the button again.
                val intent = Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI)
                startActivityForResult(intent, pickContactRequest)
            } else {
                showPermissionRationale(arrayOf(Manifest.permission.READ_CONTACTS), pickContactRequest)
            }
        } else if (requestCode == pickSmsRequest) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                val intent = Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI)
                startActivityForResult(intent, pickSmsRequest)
            } else {
                showPermissionRationale(arrayOf(Manifest.permission.READ_CONTACTS), pickSmsRequest)
            }
        }
    }

    // Stores the coordinates of a picked place and reports lookup failures
    class PlaceDetailsCallback(val activity: CreateQRActivity) : PlaceDetailsListener {
        /**
         * Coordinates are stored with toString, so a latitude of 12.5 becomes "12.5". The
         * follow-up work is queued with runOnUiThread, which runs it at once when already on the
         * main thread.
         */
        override fun onPlaceDetailsFetched(placeDetails: PlaceDetails) {
            println("CreateQRActivity.onPlaceDetailsFetched ${placeDetails.lat} ${placeDetails.lng}")
            activity.latitude = placeDetails.lat.toString()
            activity.longitude = placeDetails.lng.toString()
            activity.runOnUiThread(ActivityRunnable(activity, 1))
        }

        /**
         * The error text is only logged. The user sees a generic toast, and latitude and longitude
         * keep whatever values they held before.
         */
        override fun onError(errorMessage: String) {
            println("CreateQRActivity.onError $errorMessage")
            activity.showToastMsg(activity.resources.getString(R.string.goes_wrong_try_again))
        }
    }

    companion object {
        /**
         * Index passed to GenerateClickListener for the product form and to ClickDispatcher for
         * the calendar form.
         */
        const val defaultIndex = 0
    }
}
