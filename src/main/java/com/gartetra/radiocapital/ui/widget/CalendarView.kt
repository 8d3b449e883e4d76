/*
 * Shows a scrollable month calendar of published audios: one tab per recent month, a seven-column
 * day grid below it, and a list of the chosen day's audios. Picking a tab asks the host's
 * CalendarLoader for that month. setItems then turns the returned audios into grid cells and posts
 * the result to the main thread. Tapping a day marks it selected and fills the audio list, and
 * tapping an audio forwards it to the host's MediaHandler. Nothing loads until refresh() is
 * called, so calendarLoader must be set before that call.
 */
package com.gartetra.radiocapital.ui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.gartetra.radiocapital.R
import com.gartetra.radiocapital.RadioCapitalApp
import com.gartetra.radiocapital.backend.model.common.Audio
import com.gartetra.radiocapital.backend.utils.DayOfWeek
import com.gartetra.radiocapital.config.ConfigKey
import com.gartetra.radiocapital.databinding.ItemCalendarAudioBinding
import com.gartetra.radiocapital.databinding.ItemCalendarDayBinding
import com.gartetra.radiocapital.databinding.ViewCalendarBinding
import com.gartetra.radiocapital.ui.program.AudioDiffCallback
import com.gartetra.radiocapital.utils.inflater
import com.gartetra.radiocapital.utils.loadRoundedSquare
import com.gartetra.radiocapital.utils.setTextOrHide
import com.gartetra.radiocapital.utils.toString
import org.joda.time.DateTime
import java.util.Locale

class CalendarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /**
     * The inflated layout is added as this FrameLayout's only child, so every view below is
     * reached through binding.
     */
    private val binding = ViewCalendarBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).apply {
        addView(root)
    }

    /**
     * Colours come from the view's styled attributes, each with a brand colour as fallback; the
     * day and audio holders read the internal ones when binding.
     */
    private val monthTextColor: ColorStateList
    internal val textColor: Int
    internal val fullDayBackgroundColor: Int
    internal val fullDayTextColor: Int
    internal val emptyDayBackgroundColor: Int
    internal val emptyDayTextColor: Int
    internal val selectedDayBackgroundColor: Int
    internal val selectedDayTextColor: Int

    /**
     * Host-supplied hooks. While calendarLoader is null, selecting a month shows the spinner and
     * never hides it, and audio taps do nothing while mediaHandler is null.
     */
    var mediaHandler: MediaHandler? = null
    var coverUrl: String? = null
    var calendarLoader: CalendarLoader? = null

    private val calendarAdapter = CalendarAdapter()
    private val audiosAdapter = CalendarAudiosAdapter()

    private val refresher: () -> Unit

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CalendarView, 0, 0)
        // The remote value is read as a Double and truncated to Int; without a value the calendar
        // shows DEFAULT_MONTHS months.
        val months = (RadioCapitalApp.instance.getConfigurationValue(ConfigKey.CalendarMonths) as Double?)?.toInt() ?: DEFAULT_MONTHS
        monthTextColor = context.getColorStateList(typedArray.getResourceId(R.styleable.CalendarView_monthTextColor, R.color.color_selectable_light))
        textColor = typedArray.getColor(R.styleable.CalendarView_textColor, context.getColor(R.color.brand_white3))
        fullDayBackgroundColor = typedArray.getColor(R.styleable.CalendarView_fullDayBackgroundColor, context.getColor(R.color.brand_white2))
        fullDayTextColor = typedArray.getColor(R.styleable.CalendarView_fullDayTextColor, context.getColor(R.color.brand_black2))
        emptyDayBackgroundColor = typedArray.getColor(R.styleable.CalendarView_emptyDayBackgroundColor, context.getColor(android.R.color.transparent))
        emptyDayTextColor = typedArray.getColor(R.styleable.CalendarView_emptyDayTextColor, context.getColor(R.color.brand_white2))
        selectedDayBackgroundColor = typedArray.getColor(R.styleable.CalendarView_selectedDayBackgroundColor, context.getColor(R.color.brand_red1))
        selectedDayTextColor = typedArray.getColor(R.styleable.CalendarView_selectedDayTextColor, context.getColor(R.color.brand_white2))
        typedArray.recycle()
        binding.apply {
            calendarMonthTab.setTabTextColors(monthTextColor)
            calendarDay1.apply {
                setTextColor(textColor)
                text = DayOfWeek.MONDAY.toString(context, true)
            }
            calendarDay2.apply {
                setTextColor(textColor)
                text = DayOfWeek.TUESDAY.toString(context, true)
            }
            calendarDay3.apply {
                setTextColor(textColor)
                text = DayOfWeek.WEDNESDAY.toString(context, true)
            }
            calendarDay4.apply {
                setTextColor(textColor)
                text = DayOfWeek.THURSDAY.toString(context, true)
            }
            calendarDay5.apply {
                setTextColor(textColor)
                text = DayOfWeek.FRIDAY.toString(context, true)
            }
            calendarDay6.apply {
                setTextColor(textColor)
                text = DayOfWeek.SATURDAY.toString(context, true)
            }
            calendarDay7.apply {
                setTextColor(textColor)
                text = DayOfWeek.SUNDAY.toString(context, true)
            }
            calendarNoContent.setTextColor(textColor)
            calendarMonth.adapter = calendarAdapter
            // Tabs are added oldest first, so tab positions line up with monthsStartDates indexes.
            // With 5 months, monthsAgo runs 4, 3, 2, 1, 0: tab 0 is four months back and tab 4 is
            // the current month, each dated midnight on the 1st.
            val firstDateInCalendar = DateTime.now()
            val monthsStartDates = mutableListOf<DateTime>()
            (0 until months).reversed().forEach { monthsAgo ->
                val date = firstDateInCalendar.minusMonths(monthsAgo).withTimeAtStartOfDay().withDayOfMonth(1)
                calendarMonthTab.addTab(calendarMonthTab.newTab().setText(date.monthOfYear().getAsShortText(Locale.getDefault())))
                monthsStartDates.add(date)
            }
            // The listener is attached after the tabs are added, so the automatic selection of the
            // first tab does not trigger a load.
            calendarMonthTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    loadMonthCalendar(tab.position)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                // Reselecting reloads too, so refresh() still fetches when the current-month tab
                // is already selected, for example with a single month.
                override fun onTabReselected(tab: TabLayout.Tab) {
                    loadMonthCalendar(tab.position)
                }

                private fun loadMonthCalendar(position: Int) {
                    calendarLoading.visibility = View.VISIBLE
                    calendarNoContent.visibility = View.GONE
                    val firstDateOfMonth = monthsStartDates[position]
                    // The callback may arrive on any thread; setItems posts its view changes to
                    // the main looper. A month whose tab is no longer selected is dropped, so a
                    // slow earlier load cannot replace the selected one.
                    calendarLoader?.load(firstDateOfMonth.monthOfYear, firstDateOfMonth.year) {
                        if (calendarMonthTab.selectedTabPosition == position) setItems(it, firstDateOfMonth)
                    }
                }
            })
            // Selecting the last tab, the current month, goes through the listener above and
            // starts its load. If months is 0 there is no tab and nothing happens.
            refresher = {
                calendarMonthTab.getTabAt(months - 1)?.select()
            }
            calendarAudios.adapter = audiosAdapter
        }
    }

    /**
     * Builds one cell per grid slot on the caller's thread and applies it on the main thread.
     * Audios are matched to days by their datePublished string, which must use the dd/MM/yyyy form
     * produced below.
     */
    internal fun setItems(values: List<Audio>, firstDateOfMonth: DateTime) {
        val valuesMap = values.groupBy { it.datePublished }
        val items = mutableListOf<Item>()
        // Joda numbers weekdays Monday=1 to Sunday=7, matching the header order. A month starting
        // on Wednesday (3) therefore gets 2 padding cells.
        val firstWeekDayOfMonth = firstDateOfMonth.dayOfWeek
        // Empty cells so the first day lines up with its weekday column
        for (i in 1 until firstWeekDayOfMonth) {
            items.add(Item(null, emptyList()))
        }
        // This is the length of that month, e.g. 29 for February 2024 and 31 for March.
        val maxDaysInMonth = firstDateOfMonth.dayOfMonth().maximumValue
        for (i in 0 until maxDaysInMonth) {
            val date = firstDateOfMonth.plusDays(i)
            val audios = valuesMap[date.toString("dd/MM/yyyy")] ?: emptyList()
            items.add(Item(date, audios))
        }
        Handler(Looper.getMainLooper()).post {
            // The adapter gets its own mutable copy because onItemClick rewrites it in place. A
            // new month also clears the previous day's audio list.
            calendarAdapter.items = items.toMutableList()
            audiosAdapter.submitList(emptyList())
            calendarAdapter.notifyDataSetChanged()
            binding.calendarLoading.visibility = View.GONE
            // Padding cells have no audios, so the message shows exactly when no day in the month
            // has one.
            binding.calendarNoContent.visibility = if (items.all { it.audios.isEmpty() }) View.VISIBLE else View.GONE
            binding.calendarNoContent.text = context.getString(R.string.calendar_no_content, firstDateOfMonth.monthOfYear().getAsText(Locale.getDefault()))
        }
    }

    /**
     * Loads the current month. Call it after calendarLoader is set, since construction alone
     * fetches nothing.
     */
    fun refresh() {
        refresher()
    }

    /**
     * Marks only the tapped cell as selected and shows its audios, including an empty list for a
     * day without any. The match uses data-class equality, which dated cells never share because
     * their dates differ.
     */
    private fun onItemClick(item: Item) {
        calendarAdapter.items.replaceAll {
            it.selected = it == item
            it
        }
        calendarAdapter.notifyDataSetChanged()
        audiosAdapter.submitList(item.audios)
    }

    private inner class CalendarAdapter : RecyclerView.Adapter<ViewHolder>() {

        var items = mutableListOf<Item>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
            ItemCalendarDayBinding.inflate(
                parent.inflater(),
                parent,
                false
            )
        )

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.setItem(items[position])
        }

        override fun getItemCount() = items.size
    }

    /**
     * Padding cells are made invisible rather than gone, so they still take a grid slot. Their
     * click listener is cleared because the holder may be reused from a dated cell.
     */
    private inner class ViewHolder(private val binding: ItemCalendarDayBinding) : RecyclerView.ViewHolder(binding.root) {
        fun setItem(item: Item) {
            if (item.dateTime == null) {
                binding.calendarDayImage.visibility = View.INVISIBLE
                binding.calendarDayNumber.visibility = View.INVISIBLE
                binding.root.setOnClickListener(null)
                return
            }
            binding.root.setOnClickListener { onItemClick(item) }
            binding.calendarDayNumber.setTextOrHide(item.dateTime.dayOfMonth().get().toString())
            // Priority is selected, then has audios, then empty, for both text and background.
            binding.calendarDayNumber.setTextColor(when {
                item.selected -> selectedDayTextColor
                item.audios.isNotEmpty() -> fullDayTextColor
                else -> emptyDayTextColor
            })
            val backgroundColor = when {
                item.selected -> selectedDayBackgroundColor
                item.audios.isNotEmpty() -> fullDayBackgroundColor
                else -> emptyDayBackgroundColor
            }
            binding.calendarDayImage.setColorFilter(backgroundColor)
            // With the default transparent empty-day colour, empty days show no background shape
            // at all.
            binding.calendarDayImage.visibility = if (backgroundColor != Color.TRANSPARENT) View.VISIBLE else View.GONE
        }
    }

    /**
     * The ListAdapter diffs each submitted list with AudioDiffCallback instead of redrawing every
     * row.
     */
    private inner class CalendarAudiosAdapter : ListAdapter<Audio, RecyclerView.ViewHolder>(
        AudioDiffCallback()
    ) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            CalendarAudioViewHolder(
                ItemCalendarAudioBinding.inflate(
                    parent.inflater(),
                    parent,
                    false
                )
            )

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = getItem(position)
            (holder as CalendarAudioViewHolder).bind(item)
        }

        fun openAudio(audio: Audio) {
            mediaHandler?.onAudioClick(audio)
        }

        private inner class CalendarAudioViewHolder(private val binding: ItemCalendarAudioBinding) :
            RecyclerView.ViewHolder(binding.root) {
            /**
             * The listener is set once per holder and reads binding.audio at tap time, so a
             * recycled holder opens the audio it currently shows.
             */
            init {
                binding.setClickListener { view ->
                    binding.audio?.let {
                        onItemClick(view, it)
                    }
                }
            }

            fun bind(item: Audio) {
                binding.audio = item
                binding.programName.setTextOrHide(item.programReference?.name)
                binding.programName.alpha = 0.8f
                binding.programName.setTextColor(textColor)
                binding.audioName.setTextOrHide(item.name)
                binding.audioName.setTextColor(textColor)
                // Artwork falls back from the small square image to the audio image and then to
                // the host's coverUrl.
                binding.audioImage.loadRoundedSquare(item.images?.smallSquareImage ?: item.audioImage ?: coverUrl)
                // This applies the new binding variable now instead of on the next frame, so a
                // recycled row never shows stale data.
                binding.executePendingBindings()
            }

            /**
             * The tapped view is not used; the audio goes straight to the host through openAudio.
             */
            private fun onItemClick(
                view: View,
                item: Audio
            ) {
                openAudio(item)
            }
        }
    }

    interface MediaHandler {
        fun onAudioClick(audio: Audio)
    }

    interface CalendarLoader {
        /**
         * month is Joda's 1–12 month number. onLoaded must be called with the month's audios for
         * the spinner to clear.
         */
        fun load(month: Int, year: Int, onLoaded: (List<Audio>) -> Unit)
    }

    /**
     * selected is mutable and part of equality; onItemClick flips it in place on the adapter's
     * list. A null dateTime marks a padding cell.
     */
    data class Item(val dateTime: DateTime?, val audios: List<Audio>, var selected: Boolean = false)

    companion object {
        private const val DEFAULT_MONTHS = 5
    }
}
