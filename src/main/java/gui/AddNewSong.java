package gui;

import albums.Song;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import net.miginfocom.swing.MigLayout;

/**
 * Form that builds a Song from a typed title and duration. Each component is created by its
 * getter on the first call, and later calls return the same instance.
 */
public class AddNewSong extends JDialog {
	private JPanel newSouthPanel;
	private JButton btnOk;
	private JButton btnCancel;
	private JPanel basicInfoPanel;
	private JLabel lblTitle;
	private JLabel lblDuration;
	private JTextField titleTextField;
	private JTextField durationTextField;
	private Song song;
	
	public AddNewSong(Dialog owner, boolean modal) {
		super(owner, modal);
		setTitle("Add song");
		setBounds(350, 350, 350, 150);
		this.getContentPane().add(this.getNewSouthPanel(), BorderLayout.SOUTH);
		this.getContentPane().add(this.getBasicInfoPanel(), BorderLayout.CENTER);
	}

	private JPanel getNewSouthPanel() {
		if (newSouthPanel == null) {
			newSouthPanel = new JPanel();
			FlowLayout flowLayout = (FlowLayout) newSouthPanel.getLayout();
			flowLayout.setAlignment(FlowLayout.RIGHT);
			newSouthPanel.add(getBtnOk());
			newSouthPanel.add(getBtnCancel());
		}
		return newSouthPanel;
	}
	private JButton getBtnOk() {
		if (btnOk == null) {
			btnOk = new JButton("OK");
			btnOk.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// A duration that is not a number makes parseDouble throw here, before
					// setVisible(false), so the dialog stays open.
					song = new Song(titleTextField.getText(),
							Double.parseDouble(durationTextField.getText()));
					AddNewSong.this.setVisible(false);
				}
			});
		}
		return btnOk;
	}
	private JButton getBtnCancel() {
		if (btnCancel == null) {
			btnCancel = new JButton("Cancel");
			btnCancel.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Null tells the caller of showDialog that the form was cancelled.
					song = null;
					AddNewSong.this.setVisible(false);
				}
			});
		}
		return btnCancel;
	}
	private JPanel getBasicInfoPanel() {
		if (basicInfoPanel == null) {
			basicInfoPanel = new JPanel();
			basicInfoPanel.setLayout(new MigLayout("", "[][grow]", "[][]"));
			basicInfoPanel.add(getLblTitle(), "cell 0 0,alignx trailing");
			basicInfoPanel.add(getTitleTextField(), "cell 1 0,growx");
			basicInfoPanel.add(getLblDuration(), "cell 0 1,alignx trailing");
			basicInfoPanel.add(getDurationTextField(), "cell 1 1,growx");
		}
		return basicInfoPanel;
	}
	
	/**
	 * Shows the dialog, disposes it once OK or Cancel hides it, and returns the song, or null
	 * when it was cancelled.
	 */
	public Song showDialog() {
		this.setVisible(true);
		this.dispose();
		return this.song;
	}
	private JLabel getLblTitle() {
		if (lblTitle == null) {
			lblTitle = new JLabel("Title");
		}
		return lblTitle;
	}
	private JLabel getLblDuration() {
		if (lblDuration == null) {
			lblDuration = new JLabel("Duration");
		}
		return lblDuration;
	}
	private JTextField getTitleTextField() {
		if (titleTextField == null) {
			titleTextField = new JTextField();
			titleTextField.setColumns(10);
		}
		return titleTextField;
	}
	private JTextField getDurationTextField() {
		if (durationTextField == null) {
			durationTextField = new JTextField();
			durationTextField.setColumns(10);
		}
		return durationTextField;
	}
}
