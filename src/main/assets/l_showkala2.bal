{"views": [
  {"name": "pnl_bk", "type": "Panel", "parent": "", "left": 0, "top": 0, "width": "100%", "height": 120, "color": "#FFF5F5F5"},
  {"name": "pnl_1", "type": "Panel", "parent": "pnl_bk", "left": "2%", "top": 0, "width": "96%", "height": 120, "color": "#FFFFFFFF"},
  {"name": "lbl_username", "type": "Label", "parent": "pnl_1", "left": "50%", "top": 0, "width": "48%", "height": 24, "textSize": 13, "textColor": "#FF212121", "gravity": "right|center_vertical"},
  {"name": "lbl_date", "type": "Label", "parent": "pnl_1", "left": "2%", "top": 0, "width": "46%", "height": 24, "textSize": 12, "textColor": "#FF757575", "gravity": "left|center_vertical"},
  {"name": "ratingbar1", "type": "flm.b4a.ratingbar.RatingBar", "parent": "pnl_1", "left": 4, "top": 24, "width": 240, "height": 48},
  {"name": "lbl_comments", "type": "Label", "parent": "pnl_1", "left": "2%", "top": 76, "width": "96%", "height": 40, "textSize": 13, "textColor": "#FF424242", "gravity": "right|top"}
]}
