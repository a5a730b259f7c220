{"views": [
  {"name": "pnl_bk", "type": "Panel", "parent": "", "left": 0, "top": 0, "width": "100%", "height": 210, "color": "#FFFFFFFF"},
  {"name": "lbl_title", "type": "Label", "parent": "pnl_bk", "left": "3%", "top": 4, "width": "94%", "height": 26, "text": "نظر خود را بنویسید", "textSize": 14, "textColor": "#FF212121", "gravity": "right|center_vertical"},
  {"name": "ratingbar1", "type": "flm.b4a.ratingbar.RatingBar", "parent": "pnl_bk", "left": 4, "top": 32, "width": 240, "height": 48},
  {"name": "txtcomments", "type": "EditText", "parent": "pnl_bk", "left": "3%", "top": 84, "width": "94%", "height": 72, "textSize": 13, "hint": "متن نظر", "gravity": "right|top"},
  {"name": "btnsend", "type": "Label", "parent": "pnl_bk", "left": "30%", "top": 164, "width": "40%", "height": 38, "text": "ارسال نظر", "textSize": 14, "textColor": "#FFFFFFFF", "color": "#FF1E88E5", "gravity": "center"}
]}
