package app.main.core.module.function.gametest

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.syrelio.server.ctslink.R
import com.syrelio.server.ctslink.function.gametest.RuYiGameTestActivity
import com.syrelio.server.ctslink.function.gametest.RuYiGameTestViewModel
import shared.app.main.core.feature.game.model.GameItem

/** Game rows: icon and name; the pick page adds a check box, the report the latency and its quality label. */
private class GameAdapter(private val report: Boolean) : BaseQuickAdapter<GameItem, BaseViewHolder>(R.layout.ruyi_item_game_test) {
    override fun convert(holder: BaseViewHolder, item: GameItem) {
        val info = item.state.stateInfo
        holder.setImageResource(R.id.iv_game_icon, item.iconRes)
            .setText(R.id.tv_game_name, item.name)
            .setGone(R.id.cb_game, report)
            .setGone(R.id.tv_game_delay, !report)
            .setGone(R.id.tv_game_state, !report)
            .setText(R.id.tv_game_delay, if (item.delay < 0) "--" else "${item.delay}ms")
            .setText(R.id.tv_game_state, info.label)
            .setTextColor(R.id.tv_game_state, info.color)
        holder.getView<android.widget.CheckBox>(R.id.cb_game).isChecked = item.checked
    }
}

private val Fragment.gameViewModel get() = ViewModelProvider(requireActivity())[RuYiGameTestViewModel::class.java]
private val Fragment.gameActivity get() = requireActivity() as RuYiGameTestActivity

/** Step 1: pick the games (tap a row, or 全选), then start the test. */
class GameTestFirstFragment : Fragment(R.layout.ruyi_fragment_game_test_first) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val adapter = GameAdapter(false)
        val start = view.findViewById<View>(R.id.btn_game_start)
        val refresh = {
            adapter.notifyDataSetChanged()
            start.isEnabled = gameViewModel.selectedGames().isNotEmpty()
        }
        view.findViewById<RecyclerView>(R.id.rv_games).adapter = adapter
        gameViewModel.allGames.observe(viewLifecycleOwner) { adapter.setList(it); refresh() }
        adapter.setOnItemClickListener { _, _, position ->
            adapter.getItem(position).let { it.checked = !it.checked }
            refresh()
        }
        view.findViewById<View>(R.id.tv_game_select_all).setOnClickListener { gameViewModel.selectAllGames(); refresh() }
        start.setOnClickListener {
            gameViewModel.restartTasks()
            gameActivity.showSecondFragment()
        }
    }
}

/** Step 2: the checked games are probed one by one; shows the last one probed, then opens the report. */
class GameTestSecondFragment : Fragment(R.layout.ruyi_fragment_game_test_second) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val vm = gameViewModel
        val current = view.findViewById<TextView>(R.id.tv_game_current)
        vm.currentGame.observe(viewLifecycleOwner) { current.text = "${it.name}  ${if (it.delay < 0) "--" else "${it.delay}ms"}" }
        // loading turns true once the queue is drained.
        vm.loading.observe(viewLifecycleOwner) { done ->
            if (done == true) {
                vm.hideLoading()
                vm.commitChecked()
                gameActivity.showThirdFragment()
            }
        }
    }
}

/** Step 3: each tested game's latency and quality label; 重新测试 goes back to the pick page. */
class GameTestThirdFragment : Fragment(R.layout.ruyi_fragment_game_test_third) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val adapter = GameAdapter(true)
        view.findViewById<RecyclerView>(R.id.rv_games).adapter = adapter
        gameViewModel.checkedGames.observe(viewLifecycleOwner) { adapter.setList(it) }
        view.findViewById<View>(R.id.btn_game_retest).setOnClickListener { gameActivity.showFirstFragment() }
    }
}
